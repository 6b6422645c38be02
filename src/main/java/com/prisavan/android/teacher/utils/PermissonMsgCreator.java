/*
 * Maps an Android permission name to the short display label shown when asking for it.
 */
package com.prisavan.android.teacher.utils;

import android.Manifest;

public class PermissonMsgCreator {
    public static String handlePermission(String permission){
        // Both storage permissions share one label. Any unlisted permission gives an empty string,
        // and a null argument throws, because switch on a String dereferences it.
        switch (permission) {
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "手机存储";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                return "手机存储";
            case Manifest.permission.ACCESS_FINE_LOCATION:
                return "位置信息";
            case Manifest.permission.READ_PHONE_STATE:
                return "电话状态";
            default:
                return "";
        }
    }
}
