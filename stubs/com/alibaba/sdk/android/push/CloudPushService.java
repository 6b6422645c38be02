/*
 * Stand-in for com.alibaba.sdk.android.push.CloudPushService (Aliyun mobile push), a service
 * not rebuilt here and not served by any registry reachable here. Written from
 * AppApplication.initPush:
 * - register(context, callback) answers onSuccess with this install's device id (a random id
 *   kept in the app's preferences), or onFailed when PushServiceFactory.init was not called;
 * - setPushIntentService(class) records the service that receives pushes.
 * In place of the push server, deliver(intent) / deliverNotification / deliverMessage hand a
 * push to the recorded service the Android way: startService with the push intent (action and
 * extras defined in AliyunMessageIntentService). They return the intent started, or null when
 * there is no application or no recorded service yet.
 */
package com.alibaba.sdk.android.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CloudPushService {

    private static final String TAG = "CloudPushService";
    /** Level 2 and above logs the stand-in's work (AppApplication sets 2). */
    private static final int LOG_DEBUG = 2;

    private Application application;
    private Class<? extends AliyunMessageIntentService> pushIntentService;
    private int logLevel;

    /** Made by PushServiceFactory only. */
    public CloudPushService() {
    }

    /** Called by PushServiceFactory.init: a new start forgets the previous start's service. */
    public void attach(Application application) {
        this.application = application;
        this.pushIntentService = null;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void register(Context context, CommonCallback callback) {
        if (application == null) {
            callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init has not been called");
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("deviceId", deviceId).apply();
        }
        log("registered, device id " + deviceId);
        callback.onSuccess(deviceId);
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> serviceClass) {
        this.pushIntentService = serviceClass;
        log("push intent service " + serviceClass.getName());
    }

    /** Starts the recorded push intent service with push (a push intent, see the service). */
    public Intent deliver(Intent push) {
        if (application == null || pushIntentService == null) {
            log("push dropped: no push intent service set");
            return null;
        }
        Intent intent = new Intent(push).setClass(application, pushIntentService);
        application.startService(intent);
        log("push delivered: " + intent.getAction());
        return intent;
    }

    /** A notification push: reaches onNotification(context, title, summary, extras). */
    public Intent deliverNotification(String title, String summary, Map<String, String> extras) {
        return deliver(new Intent(AliyunMessageIntentService.ACTION_NOTIFICATION)
                .putExtra(AliyunMessageIntentService.EXTRA_TITLE, title)
                .putExtra(AliyunMessageIntentService.EXTRA_SUMMARY, summary)
                .putExtra(AliyunMessageIntentService.EXTRA_EXTRA_MAP,
                        extras == null ? new HashMap<String, String>() : new HashMap<>(extras)));
    }

    /** A message push: reaches onMessage(context, message with title and content). */
    public Intent deliverMessage(String title, String content) {
        return deliver(new Intent(AliyunMessageIntentService.ACTION_MESSAGE)
                .putExtra(AliyunMessageIntentService.EXTRA_TITLE, title)
                .putExtra(AliyunMessageIntentService.EXTRA_CONTENT, content));
    }

    private void log(String message) {
        if (logLevel >= LOG_DEBUG) {
            Log.d(TAG, message);
        }
    }
}
