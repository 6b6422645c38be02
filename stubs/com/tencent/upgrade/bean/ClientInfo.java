/*
 * Stand-in for com.tencent.upgrade.bean.ClientInfo (Tencent Shiply upgrade SDK), a service not
 * rebuilt here and not served by any registry reachable here. The text part of an upgrade
 * strategy: title and description, as MainActivity, MeFragment and UpgradeDialogActivity read it.
 */
package com.tencent.upgrade.bean;

import java.io.Serializable;

public class ClientInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
