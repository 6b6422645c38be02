/*
 * Stand-in for com.alibaba.sdk.android.push.notification.CPushMessage (Aliyun mobile push), a
 * service not rebuilt here and not served by any registry reachable here. The message handed to
 * AliyunMessageIntentService.onMessage: title and content, as MessageIntentService reads them.
 */
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
