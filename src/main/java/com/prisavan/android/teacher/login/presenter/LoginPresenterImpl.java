/*
 * Connects an ILoginView to a LoginModelImpl. Each user action shows progress and starts a model
 * request, passing the presenter itself as the listener. Every callback hides progress before
 * updating the view, so the progress one request shows is cleared by whichever callback answers
 * it. All view calls are skipped while loginView is null.
 */
package com.prisavan.android.teacher.login.presenter;

import com.prisavan.android.teacher.login.model.ILoginModel;
import com.prisavan.android.teacher.login.model.LoginModelImpl;
import com.prisavan.android.teacher.login.view.ILoginView;

public class LoginPresenterImpl implements ILoginPresenter, IOnLoginFinishedListener{
    private ILoginView loginView;
    private ILoginModel loginModel;

    public LoginPresenterImpl(ILoginView loginView) {
        this.loginView = loginView;
        // The model is built from the view's context, so loginView must be non-null here even
        // though later methods check it for null.
        this.loginModel = new LoginModelImpl(loginView.getActivityContext());
    }

    @Override
    public void loginByPhoneAndPassword(String telephoneCode, String password) {
        if (loginView != null) {
            loginView.showProgress();
        }
        loginModel.loginByPassword(telephoneCode,password,this);
    }

    @Override
    public void loginByPhoneAndCode(String telephoneCode, String checkCode) {
        if (loginView != null) {
            loginView.showProgress();
        }
        loginModel.loginByCode(telephoneCode,checkCode,this);
    }

    @Override
    public void loginGetVerifyCode(String telephoneCode) {
        if (loginView != null) {
            loginView.showProgress();
        }
        loginModel.loginGetCode(telephoneCode,this);
    }

    @Override
    public void onUsernameError() {
        if (loginView != null) {
            loginView.setUsernameError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onPasswordError() {
        if (loginView != null) {
            loginView.setPasswordError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onSuccess() {
        if (loginView != null) {
            loginView.hideProgress();
            // Progress is hidden before navigating away.
            loginView.navigateToHome();
        }
    }

    /**
     * Also receives network errors, whose message carries the model's failure prefix plus the
     * exception text.
     */
    @Override
    public void onFail(String msg) {
        if (loginView != null) {
            loginView.hideProgress();
            loginView.showToast(msg);
        }
    }

    @Override
    public void onCodeSuccess(){
        if (loginView != null) {
            loginView.hideProgress();
            loginView.getCodeSuccess();
        }
    }
}
