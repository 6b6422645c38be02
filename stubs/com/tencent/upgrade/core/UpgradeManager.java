/*
 * Stand-in for com.tencent.upgrade.core.UpgradeManager (Tencent Shiply upgrade SDK), a service
 * not rebuilt here and not served by any registry reachable here. Written from MainActivity,
 * MeFragment and UpgradeDialogActivity:
 * - init(context) (AppApplication.onCreate) readies it and forgets the state of any earlier
 *   start: no strategy offered, no download requested, no cancel reported;
 * - checkUpgrade(...) answers on the main thread, as the server's reply would come: onFail when
 *   init was not called, onReceiveStrategy with the offered strategy when there is one, else
 *   onReceivedNoStrategy ("no new version"). Nothing is offered unless setStrategy gave one
 *   (a test's own call, standing in for the update server);
 * - startDownload() only records the request (getDownloadRequestCount); nothing is downloaded.
 */
package com.tencent.upgrade.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.upgrade.bean.UpgradeStrategy;

import java.util.Map;

public final class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    private Context context;
    private UpgradeStrategy offeredStrategy;
    private int downloadRequests;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        offeredStrategy = null;
        downloadRequests = 0;
        ReportManager.reset();
    }

    public synchronized boolean hasInitialedOrNot() {
        return context != null;
    }

    /** The context given to init, or null before it. */
    public synchronized Context getContext() {
        return context;
    }

    /** The strategy the update server offers from now on; null means no new version. */
    public synchronized void setStrategy(UpgradeStrategy strategy) {
        offeredStrategy = strategy;
    }

    public void checkUpgrade(boolean isManual, Map<String, String> extraParams,
                             final UpgradeReqCallbackForUserManualCheck callback) {
        final boolean initialised;
        final UpgradeStrategy strategy;
        synchronized (this) {
            initialised = context != null;
            strategy = offeredStrategy;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!initialised) {
                    callback.onFail(-1, "UpgradeManager.init has not been called");
                } else if (strategy != null) {
                    callback.onReceiveStrategy(strategy);
                } else {
                    callback.onReceivedNoStrategy();
                }
            }
        });
    }

    public synchronized void startDownload() {
        downloadRequests++;
    }

    public synchronized int getDownloadRequestCount() {
        return downloadRequests;
    }
}
