/*
 * Stand-in for com.tencent.upgrade.util.LogUtil (Tencent Shiply upgrade SDK), a service not
 * rebuilt here and not served by any registry reachable here. The upgrade UI's debug log, to
 * android.util.Log.
 */
package com.tencent.upgrade.util;

import android.util.Log;

public final class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
