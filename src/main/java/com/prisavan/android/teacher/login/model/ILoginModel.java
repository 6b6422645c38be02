/*
 * Declares the three asynchronous login operations: password login, code login and requesting a
 * code, each reporting its outcome to a listener.
 */
package com.prisavan.android.teacher.login.model;

import com.prisavan.android.teacher.login.presenter.IOnLoginFinishedListener;

public interface ILoginModel {
    void loginByPassword(String telephoneCode, String password, IOnLoginFinishedListener listener);

    void loginByCode(String telephoneCode, String checkCode, IOnLoginFinishedListener listener);

    void loginGetCode(String telephoneCode, IOnLoginFinishedListener listener);
}
