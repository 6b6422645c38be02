/*
 * Places phone calls in two ways: dialPhone opens the dialer with the number filled in, and
 * callPhone calls directly once CALL_PHONE is granted. When callPhone has to ask for the
 * permission, it keeps no record of the number. The calling Activity must pass its permission
 * result and the same number to onRequestPermissionsResult, which then places the call.
 */
package com.prisavan.android.teacher.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PhoneCallUtil {
    /**
     * Request code that matches the permission request in callPhone to the result handled in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 100;

    /**
     * 打开拨号界面（使用DIAL，需要用户确认）
     * @param context 上下文
     * @param phoneNumber 电话号码
     */
    public static void dialPhone(Context context, String phoneNumber) {
        // ACTION_DIAL needs no permission; it only fills the number into the dialer. Failures here
        // are not caught.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        context.startActivity(dialIntent);
    }

    /**
     * 直接拨打电话（使用CALL，需要权限）
     * @param activity 活动上下文（必须使用Activity）
     * @param phoneNumber 电话号码
     */
    public static void callPhone(Activity activity, String phoneNumber) {
        try {
            // 1. 检查系统版本
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // 6.0以下版本直接拨打
                startCall(activity, phoneNumber);
                // Below Android 6.0 permissions are granted at install time, so no runtime check
                // is needed.
                return;
            }

            // 2. 检查并请求权限
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                // A SecurityException or a missing dialer thrown by startCall is caught below and
                // shown as a toast.
                startCall(activity, phoneNumber);
            } else {
                // 3. 请求权限
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.CALL_PHONE},
                        REQUEST_CALL_PHONE_PERMISSION);
            }
        } catch (SecurityException e) {
            // 4. 处理权限拒绝
            Toast.makeText(activity, "权限不足无法拨打电话", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // 5. 其他异常处理
            Toast.makeText(activity, "拨号失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 权限请求结果回调
     * @param activity 活动上下文
     * @param requestCode 请求码
     * @param grantResults 授权结果
     * @param phoneNumber 之前要拨打的电话号码
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode,
                                                  int[] grantResults, String phoneNumber) {
        // Only the first grant result is checked, because callPhone requests a single permission.
        // Unlike callPhone, the call started here is not wrapped in try, so its exceptions reach
        // the caller.
        if (requestCode == REQUEST_CALL_PHONE_PERMISSION &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCall(activity, phoneNumber);
        }
    }

    /**
     * 实际执行拨号操作
     */
    private static void startCall(Context context, String phoneNumber) {
        // ACTION_CALL starts the call without user confirmation and needs CALL_PHONE.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        // 添加FLAG确保从Application上下文启动Activity时也能正常拨号
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
