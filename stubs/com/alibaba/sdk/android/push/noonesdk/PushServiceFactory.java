/*
 * Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory (Aliyun mobile push), a
 * service not rebuilt here and not served by any registry reachable here. getCloudPushService()
 * gives the one CloudPushService; init(config) attaches it to the starting application and
 * forgets the registration and the push intent service of any earlier start.
 */
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;

public final class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();

    private PushServiceFactory() {
    }

    public static void init(PushInitConfig config) {
        SERVICE.attach(config.getApplication());
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
