/*
 * Stand-in for com.tencent.upgrade.bean.UpgradeStrategy (Tencent Shiply upgrade SDK), a service
 * not rebuilt here and not served by any registry reachable here. What the update server offers:
 * the package (ApkBasicInfo) and its texts (ClientInfo). Serializable, since
 * UpgradeDialogActivity passes it in an intent extra.
 */
package com.tencent.upgrade.bean;

import java.io.Serializable;

public class UpgradeStrategy implements Serializable {
    private static final long serialVersionUID = 1L;

    private ApkBasicInfo apkBasicInfo;
    private ClientInfo clientInfo;

    public ApkBasicInfo getApkBasicInfo() {
        return apkBasicInfo;
    }

    public void setApkBasicInfo(ApkBasicInfo apkBasicInfo) {
        this.apkBasicInfo = apkBasicInfo;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
