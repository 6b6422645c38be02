/*
 * Request body for asking the server to send a login code, holding only the phone number.
 */
package com.prisavan.android.teacher.login.request;

import java.io.Serializable;

public class GetSmsCodeReq implements Serializable {
    private String telphoneCode;//登录账号

    public String getTelphoneCode() {
        return telphoneCode;
    }

    public void setTelphoneCode(String telphoneCode) {
        this.telphoneCode = telphoneCode;
    }
}
