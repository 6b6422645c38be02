/*
 * Actions a login screen triggers; each starts one asynchronous request.
 */
package com.prisavan.android.teacher.login.presenter;

public interface ILoginPresenter {
    void loginByPhoneAndPassword(String telephoneCode, String password);
    void loginByPhoneAndCode(String telephoneCode, String checkCode);
    void loginGetVerifyCode(String telephoneCode);
}
