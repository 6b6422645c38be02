/*
 * Stand-in for me.goldze.mvvmhabit.utils.KLog (MVVMHabit), which no registry reachable here
 * serves. The app only switches it on or off (AppApplication: KLog.init(false)); it makes no
 * log calls through it, so the switch is all there is.
 */
package me.goldze.mvvmhabit.utils;

public final class KLog {

    private static boolean showLog;

    private KLog() {
    }

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }
}
