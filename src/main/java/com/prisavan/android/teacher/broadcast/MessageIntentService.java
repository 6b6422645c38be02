/*
 * Receives push callbacks through the Aliyun push SDK's intent service. Incoming notifications and
 * messages are only written to the log under one tag. The opened, clicked, in-app and removed
 * callbacks are overridden with empty bodies.
 */
package com.prisavan.android.teacher.broadcast;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * @InnerInfo：  阿里云通知接收服务
 */
public class MessageIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MessageIntentService";

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        //通知推送，接收云端通知
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * The title and content both come from the CPushMessage payload.
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        //消息推送，接收到云端消息
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * This and the callbacks below do nothing, so opening, clicking, receiving a notification in
     * the app, or removing one triggers no app code.
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }
}
