/*
 * Stand-in for me.goldze.mvvmhabit.utils.Utils (MVVMHabit), which no registry reachable here
 * serves. Working replacement written from its callers: holds the application context that
 * BaseApplication hands it, for SPUtils, ToastUtils and AppLifecycle.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;

public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(Context context) {
        Utils.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        // Here this throws IllegalStateException; MVVMHabit's throws NullPointerException.
        if (context == null) {
            throw new IllegalStateException("Utils.init(context) has not been called");
        }
        return context;
    }
}
