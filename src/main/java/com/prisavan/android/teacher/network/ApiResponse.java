package com.prisavan.android.teacher.network;

/**
 * Envelope of every API answer: {"code": 200, "msg": "...", "data": ...}. Errors keep HTTP 200
 * and carry another code with a message meant for the user.
 */
public class ApiResponse<T> {

    private static final int CODE_OK = 200;

    private int code;
    private String msg;
    private T data;

    public String getMsg() {
        return msg;
    }

    /**
     * Only code 200 counts as success; otherwise msg holds the reason.
     */
    public boolean isOk() {
        return code == CODE_OK;
    }

    /**
     * Null when the answer carries no data, as with ApiResponse<Object> for logout.
     */
    public T getData() {
        return data;
    }
}
