package com.prisavan.android.teacher.login.presenter;

public interface ILoginPresenter {
    void loginByPhoneAndPassword(String username, String password);
    void loginByPhoneAndCode(String username, String checkCode);
    void loginGetVerifyCode(String username);
}
