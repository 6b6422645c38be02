/*
 * Stand-in for me.goldze.mvvmhabit.utils.ToastUtils (MVVMHabit), which no registry reachable
 * here serves. Working replacement: a real short Toast on the application context, posted to
 * the main thread when called from another thread (network callbacks call it).
 */
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Unlike MVVMHabit's, an earlier toast is not cancelled first.
     */
    public static void showShort(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void show(String text) {
        Toast.makeText(Utils.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
