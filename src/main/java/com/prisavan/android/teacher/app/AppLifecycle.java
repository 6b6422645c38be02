/*
 * Tracks whether the app is in the foreground by counting activities between onStart and onStop.
 * On each change from background to foreground it logs in again with the phone number and password
 * saved under "teacher_login_userinfo". A successful response replaces the stored token and user
 * info. Failures and non-ok responses leave both unchanged.
 */
package com.prisavan.android.teacher.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.prisavan.android.teacher.login.request.LoginReq;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.Utils;

public class AppLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Counts activities that are started but not yet stopped. Switching between two activities
     * keeps it above zero, because the next activity starts before the previous one stops.
     */
    private int activityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }


    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        // Only the change from 0 to 1 triggers a re-login. This happens at the first start and on
        // each return from the background, not when a second activity opens and the count goes
        // from 1 to 2.
        if (activityCount == 1) {
            // 数目从0变为1，说明是从后台到了前台
            Log.d("frank", "应用回到前台");

            if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
                LoginRsp userInfo = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
                // Both credentials must be non-empty; TextUtils.isEmpty already treats null as
                // empty. Missing credentials just skip the re-login.
                if (userInfo.getTelephoneCode() != null && !TextUtils.isEmpty(userInfo.getTelephoneCode()) && userInfo.getPassword() != null && !TextUtils.isEmpty(userInfo.getPassword())) {
                    reLogin(userInfo.getTelephoneCode(), userInfo.getPassword());
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {


    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            // 数目从1变为0，说明是从前台到了后台
            Log.d("frank", "应用回到后台");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void reLogin(String telephoneCode, String password) {
        LoginReq loginReq = new LoginReq();
        loginReq.setTelephoneCode(telephoneCode);
        loginReq.setPassword(password);

        // The TypeToken captures the full generic type ApiResponse<LoginRsp>, which a class
        // literal cannot. This lets the response data be parsed as a LoginRsp.
        Type type = new TypeToken<ApiResponse<LoginRsp>>() {
        }.getType();
        OkHttpUtil.getInstance(Utils.getContext()).postJson(OkHttpUrl.loginByPhoneAndPassword, loginReq, new OkHttpUtil.HttpCallback<ApiResponse<LoginRsp>>() {
            @Override
            public void onSuccess(ApiResponse<LoginRsp> result) {
                // onSuccess only means a parsed response arrived. The writes below still need
                // isOk() and a non-empty token, and they run on the UI thread.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isOk()) {
                            LoginRsp loginRsp = result.getData();
                            if (loginRsp != null && loginRsp.getToken() != null && !TextUtils.isEmpty(loginRsp.getToken())) {
                                // The token and user info are saved together. The saved user info
                                // becomes the response object, and the next foreground re-login
                                // reads its credentials from it.
                                SPUtils.getInstance().put("teacher_login_token", loginRsp.getToken());
                                //存储用户信息
                                SPUtils.getInstance().saveBean("teacher_login_userinfo", loginRsp);
                                LogUtil.e("relogin","relogin");
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailure(OkHttpUtil.HttpException e) {

            }
        }, type);
    }
}
