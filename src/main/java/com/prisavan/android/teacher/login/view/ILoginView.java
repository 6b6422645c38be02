/*
 * Declares the callbacks a login screen exposes: field error markers, progress show and hide,
 * toast text, home navigation, its Context and verification-code success.
 */
package com.prisavan.android.teacher.login.view;

import android.content.Context;

public interface ILoginView {

    void setUsernameError();

    void setPasswordError();

    void navigateToHome();

    void showProgress();

    void hideProgress();

    /**
     * 获取 context 上下文
     */
    Context getActivityContext();

    void showToast(String text);

    /**
     * 获取验证码成功
     */
    void getCodeSuccess();

}
