/*
 * Request body shared by both login paths. A caller fills telephoneCode plus either password or
 * checkCode and leaves the other null.
 */
package com.prisavan.android.teacher.login.request;

import java.io.Serializable;

public class LoginReq implements Serializable {
    /**
     * The shown login model never sets this, so it stays null in those requests.
     */
    private String promoterId;//渠道号
    private String checkCode;//登录验证码
    private String telephoneCode;//登录账号
    private String password;//登录密码

    public String getPromoterId() {
        return promoterId;
    }

    public void setPromoterId(String promoterId) {
        this.promoterId = promoterId;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getTelephoneCode() {
        return telephoneCode;
    }

    public void setTelephoneCode(String telephoneCode) {
        this.telephoneCode = telephoneCode;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores whatever it is given; the login model passes the MD5.MD5Encode result, not the typed
     * password.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Lists every field except promoterId.
     */
    @Override
    public String toString() {
        return "LoginReq{" +
                "checkCode='" + checkCode + '\'' +
                ", telephoneCode='" + telephoneCode + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
