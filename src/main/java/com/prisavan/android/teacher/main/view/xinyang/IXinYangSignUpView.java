/*
 * Callbacks for a sign-up screen: context, progress, messages, a result string and a navigation
 * step that takes no arguments.
 */
package com.prisavan.android.teacher.main.view.xinyang;

import android.content.Context;

public interface IXinYangSignUpView {

    Context getActivityContext();

    void showProgress();

    void hideProgress();

    void showToast(String errMsg);

    void navigateToHome();

    void onResult(String result);
}
