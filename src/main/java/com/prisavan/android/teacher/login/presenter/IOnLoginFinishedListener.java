/*
 * Callbacks through which the model reports a login or code request's outcome.
 */
package com.prisavan.android.teacher.login.presenter;

public interface IOnLoginFinishedListener {
    void onUsernameError();
    void onPasswordError();
    void onSuccess();
    void onFail(String msg);
    void onCodeSuccess();
}
