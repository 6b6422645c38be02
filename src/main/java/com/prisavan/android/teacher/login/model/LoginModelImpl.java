/*
 * Sends login and SMS-code requests as JSON posts through OkHttpUtil and turns each reply into
 * calls on an IOnLoginFinishedListener. Every network callback, success or failure, is re-posted
 * with HandlerUtil.runOnUiThread before the listener is touched. A successful login stores the
 * token and the whole LoginRsp under two SPUtils keys before signalling success, so anything
 * reading those keys after onSuccess finds them. The code request only checks the reply's status
 * and never reads its data.
 */
package com.prisavan.android.teacher.login.model;

import android.content.Context;
import android.text.TextUtils;

import com.prisavan.android.teacher.login.presenter.IOnLoginFinishedListener;
import com.prisavan.android.teacher.login.request.GetSmsCodeReq;
import com.prisavan.android.teacher.login.request.LoginReq;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.prisavan.android.teacher.utils.MD5;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LoginModelImpl implements ILoginModel {

    private static final String TAG = "LoginModelImpl";
    /**
     * Used only to obtain the OkHttpUtil instance for each request.
     */
    private Context context;

    public LoginModelImpl(Context context) {
        this.context = context;
    }


    @Override
    public void loginByPassword(String telephoneCode, String password, final IOnLoginFinishedListener listener) {
        LoginReq loginReq = new LoginReq();
        loginReq.setTelephoneCode(telephoneCode);
        // The password is passed through MD5.MD5Encode before it is sent, and checkCode stays
        // unset on this path.
        loginReq.setPassword(MD5.MD5Encode(password));
        // The anonymous TypeToken subclass keeps the generic type ApiResponse<LoginRsp> at runtime
        // so the reply can be parsed into it; it goes in as the last argument of postJson.
        Type type = new TypeToken<ApiResponse<LoginRsp>>() {
        }.getType();
        OkHttpUtil.getInstance(context).postJson(OkHttpUrl.loginByPhoneAndPassword, loginReq, new OkHttpUtil.HttpCallback<ApiResponse<LoginRsp>>() {
            @Override
            public void onSuccess(final ApiResponse<LoginRsp> result) {
                LogUtil.d(TAG, result.getMsg() + "----");
                // Result handling is deferred to HandlerUtil.runOnUiThread; result is final so the
                // Runnable can capture it.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isOk()) {
                            LoginRsp data = result.getData();
                            // getToken maps a null field to an empty string, so the isEmpty test
                            // is what rejects a missing token; an ok reply with no data or no
                            // token is still reported through onFail with the server's message.
                            if (data != null && data.getToken() != null && !TextUtils.isEmpty(data.getToken())) {
                                // The token and user info are written before onSuccess, so the
                                // listener can rely on both being stored.
                                SPUtils.getInstance().put("teacher_login_token", data.getToken());
                                //缓存登录信息
                                SPUtils.getInstance().saveBean("teacher_login_userinfo", data);
                                listener.onSuccess();
                            } else {
                                listener.onFail(result.getMsg());
                            }
                        } else {
                            listener.onFail(result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(OkHttpUtil.HttpException e) {
                LogUtil.e(TAG, e.toString());
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The message is the fixed prefix followed by the exception's toString
                        // text.
                        listener.onFail("登录失败" + e.toString());
                    }
                });
            }
        }, type);

    }

    @Override
    public void loginByCode(String telephoneCode, String checkCode, final IOnLoginFinishedListener listener) {
        LoginReq loginReq = new LoginReq();
        loginReq.setTelephoneCode(telephoneCode);
        // Same request type as password login, but only telephoneCode and checkCode are filled,
        // and the code is sent unchanged.
        loginReq.setCheckCode(checkCode);
        Type type = new TypeToken<ApiResponse<LoginRsp>>() {
        }.getType();
        OkHttpUtil.getInstance(context).postJson(OkHttpUrl.loginByPhoneAndCheckCode, loginReq, new OkHttpUtil.HttpCallback<ApiResponse<LoginRsp>>() {
            @Override
            public void onSuccess(final ApiResponse<LoginRsp> result) {
                LogUtil.d(TAG, result.getMsg() + "----");
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result.isOk()) {
                            LoginRsp data = result.getData();
                            // Same acceptance rule as password login: ok status plus a non-empty
                            // token, stored under the same two keys.
                            if (data != null && data.getToken() != null && !TextUtils.isEmpty(data.getToken())) {

                                SPUtils.getInstance().put("teacher_login_token", data.getToken());
                                //缓存登录信息
                                SPUtils.getInstance().saveBean("teacher_login_userinfo", data);
                                listener.onSuccess();
                            } else {
                                listener.onFail(result.getMsg());
                            }
                        } else {
                            listener.onFail(result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(OkHttpUtil.HttpException e) {
                LogUtil.e(TAG, e.toString());
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail("登录失败" + e.toString());
                    }
                });
            }
        }, type);
    }

    @Override
    public void loginGetCode(String telephoneCode, final IOnLoginFinishedListener listener) {
        GetSmsCodeReq getSmsCodeReq = new GetSmsCodeReq();
        // The request class spells its field telphoneCode, unlike LoginReq.
        getSmsCodeReq.setTelphoneCode(telephoneCode);
        Type type = new TypeToken<ApiResponse<LoginRsp>>() {
        }.getType();
        OkHttpUtil.getInstance(context).postJson(OkHttpUrl.getSmsCode, getSmsCodeReq, new OkHttpUtil.HttpCallback<ApiResponse<LoginRsp>>() {
            @Override
            public void onSuccess(final ApiResponse<LoginRsp> result) {
                LogUtil.d(TAG, result.getMsg() + "----");
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the status decides here: the parsed LoginRsp is not read, nothing
                        // is stored, and success goes to onCodeSuccess rather than onSuccess.
                        if (result.isOk()) {
                            listener.onCodeSuccess();
                        } else {
                            listener.onFail(result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(OkHttpUtil.HttpException e) {
                LogUtil.e(TAG, e.toString());
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This prefix differs from the one used for login failures.
                        listener.onFail("获取验证码失败" + e.toString());
                    }
                });
            }
        }, type);
    }

}
