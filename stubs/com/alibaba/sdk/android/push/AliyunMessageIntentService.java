/*
 * Stand-in for com.alibaba.sdk.android.push.AliyunMessageIntentService (Aliyun mobile push), a
 * service not rebuilt here and not served by any registry reachable here. An IntentService-like
 * android Service, base of the app's MessageIntentService: each push intent it is started with
 * (CloudPushService.deliver...) is dispatched by its action to the matching callback, on the
 * main thread, and the service stops itself when done. Push intents:
 *   ACTION_NOTIFICATION      title, summary, extraMap             -> onNotification
 *   ACTION_MESSAGE           title, content                       -> onMessage
 *   ACTION_NOTIFICATION_OPENED / ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION
 *                            title, summary, extra (JSON text)    -> onNotificationOpened /
 *                                                                    onNotificationClickedWithNoAction
 *   ACTION_NOTIFICATION_RECEIVED_IN_APP
 *                            title, summary, extraMap, openType, openActivity, openUrl
 *                                                                 -> onNotificationReceivedInApp
 *   ACTION_NOTIFICATION_REMOVED  messageId                        -> onNotificationRemoved
 * extraMap is a HashMap<String, String> (Serializable extra).
 */
package com.alibaba.sdk.android.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class AliyunMessageIntentService extends Service {

    private static final String TAG = "AliyunMessageIntentService";

    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.NOTIFICATION";
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.MESSAGE";
    public static final String ACTION_NOTIFICATION_OPENED =
            "com.alibaba.sdk.android.push.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION =
            "com.alibaba.sdk.android.push.NOTIFICATION_CLICKED_WITH_NO_ACTION";
    public static final String ACTION_NOTIFICATION_RECEIVED_IN_APP =
            "com.alibaba.sdk.android.push.NOTIFICATION_RECEIVED_IN_APP";
    public static final String ACTION_NOTIFICATION_REMOVED =
            "com.alibaba.sdk.android.push.NOTIFICATION_REMOVED";

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_EXTRA = "extra";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";
    public static final String EXTRA_MESSAGE_ID = "messageId";

    protected abstract void onNotification(Context context, String title, String summary,
                                           Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary,
                                                 String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title,
                                                              String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title,
                                                        String summary, Map<String, String> extraMap,
                                                        int openType, String openActivity,
                                                        String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    /**
     * The callbacks run here, inside onStartCommand, so on the main thread; the library's service
     * is an IntentService and handles each push on its worker thread instead, so a slow callback
     * blocks the main thread here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                dispatch(intent);
            }
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void dispatch(Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        if (ACTION_NOTIFICATION.equals(action)) {
            onNotification(this, title, summary, extraMap(intent));
        } else if (ACTION_MESSAGE.equals(action)) {
            CPushMessage message = new CPushMessage();
            message.setTitle(title);
            message.setContent(intent.getStringExtra(EXTRA_CONTENT));
            onMessage(this, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(this, title, summary, intent.getStringExtra(EXTRA_EXTRA));
        } else if (ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION.equals(action)) {
            onNotificationClickedWithNoAction(this, title, summary,
                    intent.getStringExtra(EXTRA_EXTRA));
        } else if (ACTION_NOTIFICATION_RECEIVED_IN_APP.equals(action)) {
            onNotificationReceivedInApp(this, title, summary, extraMap(intent),
                    intent.getIntExtra(EXTRA_OPEN_TYPE, 0),
                    intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                    intent.getStringExtra(EXTRA_OPEN_URL));
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(this, intent.getStringExtra(EXTRA_MESSAGE_ID));
        } else {
            Log.w(TAG, "not a push intent: " + action);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> extraMap(Intent intent) {
        Serializable extra = intent.getSerializableExtra(EXTRA_EXTRA_MAP);
        if (extra instanceof Map) {
            return (Map<String, String>) extra;
        }
        return new HashMap<>();
    }
}
