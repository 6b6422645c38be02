/*
 * Turns action strings sent by page JavaScript into Messages on the Handler given at construction,
 * using the codes in JSConstant.
 */
package com.prisavan.android.teacher.webview;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsInteration {
    private static final String TAG = JsInteration.class.getSimpleName();
    private Handler mHandler;

    public JsInteration(Handler handler) {
        this.mHandler = handler;
    }

    @JavascriptInterface
    public void sendMessage(String jsonStr) {
        Log.e(TAG, "postMessage jsonStr=" + jsonStr);
        // Any text containing showLog anywhere is dropped, while the later checks need the whole
        // string to equal landscapeRight, back or get; anything else sends no message.
        if (jsonStr.contains("showLog")) {
            // 日志消息不处理
        } else {
            callJsMethod(jsonStr);
        }

    }


    private void callJsMethod(String action) {
        if (action == null) return;
        // obtainMessage takes a pooled Message already targeted at mHandler, and msg.obj keeps the
        // action text for the receiver.
        Message msg = mHandler.obtainMessage();
        if (JSConstant.JS_OACTION_ACTION_VALUE.JS_ACTION_LANDSCAPERIGHT.equals(action)) {
            msg.what = JSConstant.JS_ACTION_LANDSCAPERIGHT;
            msg.obj = action;
            mHandler.sendMessage(msg);

        } else if (JSConstant.JS_OACTION_ACTION_VALUE.JS_OACTION_BACK.equals(action)) {
            msg.what = JSConstant.JS_OACTION_BACK_INT;
            msg.obj = action;
            mHandler.sendMessage(msg);
        } else if (JSConstant.JS_OACTION_ACTION_VALUE.JS_OACTION_GETVALUE.equals(action)) {
            msg.what = JSConstant.JS_OACTION_GET_INT;
            msg.obj = action;
            mHandler.sendMessage(msg);
        }
    }

}
