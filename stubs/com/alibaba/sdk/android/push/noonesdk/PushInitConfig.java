/*
 * Stand-in for com.alibaba.sdk.android.push.noonesdk.PushInitConfig (Aliyun mobile push), a
 * service not rebuilt here and not served by any registry reachable here. Built as
 * AppApplication builds it. The stand-in runs no separate channel process, so the two channel
 * switches are accepted and have nothing to act on; the application is what PushServiceFactory
 * uses.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public final class PushInitConfig {

    private final Application application;

    private PushInitConfig(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public static final class Builder {
        private Application application;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder disableChannelProcess(boolean disable) {
            return this;
        }

        public Builder disableChannelProcessHeartbeat(boolean disable) {
            return this;
        }

        public PushInitConfig build() {
            if (application == null) {
                throw new IllegalArgumentException("PushInitConfig needs the application");
            }
            return new PushInitConfig(application);
        }
    }
}
