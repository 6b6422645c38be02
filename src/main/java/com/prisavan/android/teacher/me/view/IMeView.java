package com.prisavan.android.teacher.me.view;

import android.content.Context;

/**
 * Contract between the Me tab and its presenter.
 */
public interface IMeView {

    /**
     * 获取 context 上下文
     */
    Context getActivityContext();

    /**
     * Shown from the start of a request until onSuccess or onFail.
     */
    void showProgress();

    void hideProgress();

    /**
     * Logout succeeded: wipe the saved login and go to the login screen.
     */
    void navigateToHome();

    void showToast(String message);
}
