/*
 * Stand-in for com.tencent.upgrade.core.ReportManager (Tencent Shiply upgrade SDK), a service not
 * rebuilt here and not served by any registry reachable here. reportCancel (the user closed the
 * upgrade dialog) would go to the Shiply server; the stand-in counts the reports
 * (getCancelReportCount), from zero at each UpgradeManager.init.
 */
package com.tencent.upgrade.core;

public final class ReportManager {

    private static int cancelReports;

    private ReportManager() {
    }

    public static void reportCancel() {
        cancelReports++;
    }

    public static int getCancelReportCount() {
        return cancelReports;
    }

    static void reset() {
        cancelReports = 0;
    }
}
