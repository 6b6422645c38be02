/*
 * Two callbacks that report whether a permission was granted or denied.
 */
package com.prisavan.android.teacher.listener;

public interface OnPermissionResultListener {
    void hasPermission();
    void deniedPermission();
}
