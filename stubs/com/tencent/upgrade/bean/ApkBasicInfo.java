/*
 * Stand-in for com.tencent.upgrade.bean.ApkBasicInfo (Tencent Shiply upgrade SDK), a service not
 * rebuilt here and not served by any registry reachable here. The package part of an upgrade
 * strategy: name, size in bytes and version name, as MainActivity and MeFragment read it.
 */
package com.tencent.upgrade.bean;

import java.io.Serializable;

public class ApkBasicInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String apkName;
    private long apkSize;
    private String versionName;

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public long getApkSize() {
        return apkSize;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
