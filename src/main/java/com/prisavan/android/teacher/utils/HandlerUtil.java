/*
 * Wraps one Handler bound to the main looper to run, delay, repeat and cancel Runnables on the UI
 * thread. Everything posted here goes through the same MAIN_HANDLER, so removeCallbacks can cancel
 * it.
 */
package com.prisavan.android.teacher.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class HandlerUtil {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, synchronously; from any other thread it is
        // queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delay, TimeUnit unit) {
        long delayMillis = unit.toMillis(delay);
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
        // A task of scheduleAtFixedRate is posted under its runnable as the token.
        MAIN_HANDLER.removeCallbacksAndMessages(runnable);
    }

    /**
     * The next run is scheduled periodMillis after the previous run finishes, so a 200 ms task
     * with a 1000 ms period starts about every 1200 ms. The wrapper reposts itself until
     * removeCallbacks(runnable) clears it by token.
     */
    public static void scheduleAtFixedRate(final Runnable runnable, final long initialDelayMillis, final long periodMillis) {
        MAIN_HANDLER.postAtTime(new Runnable() {
            @Override
            public void run() {
                runnable.run();
                MAIN_HANDLER.postAtTime(this, runnable, SystemClock.uptimeMillis() + periodMillis);
            }
        }, runnable, SystemClock.uptimeMillis() + initialDelayMillis);
    }

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }
}
