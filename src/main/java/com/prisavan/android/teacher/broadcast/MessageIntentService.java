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

    /**
     * s is the title and s1 the summary, as the log text shows.
     */
    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        //通知推送，接收云端通知
        Log.i(TAG, "收到一条推送通知 ： " + s + ", summary:" + s1);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        //消息推送，接收到云端消息
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    /**
     * Left empty, so opening or clicking a notification starts no action here.
     */
    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {

    }
}
