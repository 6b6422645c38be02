/*
 * Names shared by the JavaScript bridge: the action strings a page sends and the Message codes
 * JsInteration maps them to, for example "back" to JS_OACTION_BACK_INT.
 */
package com.prisavan.android.teacher.webview;

public interface JSConstant
{
    int JS_ACTION_LANDSCAPERIGHT    = 2033;//横屏
    
    String JS_OACTION_HEAD              = "AndroidBridge";
    int JS_OACTION_BACK_INT             = 1002;//点击返回
    int JS_OACTION_GET_INT              = 1003;
    int SELECT_CITY_RESULT_CODE = 1005;


    class JS_OACTION_ACTION_VALUE
    {
        //原生固定功能
        public final static String JS_OACTION_BACK = "back";
        public final static String JS_OACTION_GETVALUE = "get";

        public static final String JS_ACTION_LANDSCAPERIGHT = "landscapeRight";



    }
}
