/*
 * Stand-in for com.alibaba.sdk.android.push.CommonCallback (Aliyun mobile push), a service not
 * rebuilt here and not served by any registry reachable here. The answer to
 * CloudPushService.register, as AppApplication.initPush implements it.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
