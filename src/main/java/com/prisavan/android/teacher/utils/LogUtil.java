package com.prisavan.android.teacher.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log used across the app.
 */
public class LogUtil {

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
