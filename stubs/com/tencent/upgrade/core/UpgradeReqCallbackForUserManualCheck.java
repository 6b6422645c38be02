/*
 * Stand-in for com.tencent.upgrade.core.UpgradeReqCallbackForUserManualCheck (Tencent Shiply
 * upgrade SDK), a service not rebuilt here and not served by any registry reachable here. The
 * answer to UpgradeManager.checkUpgrade: every caller handles onReceiveStrategy; "no new
 * version" and failure have empty defaults (MainActivity leaves them out, MeFragment overrides).
 */
package com.tencent.upgrade.core;

import com.tencent.upgrade.bean.UpgradeStrategy;

public abstract class UpgradeReqCallbackForUserManualCheck {

    public abstract void onReceiveStrategy(UpgradeStrategy strategy);

    public void onReceivedNoStrategy() {
    }

    public void onFail(int errorCode, String errorMessage) {
    }
}
