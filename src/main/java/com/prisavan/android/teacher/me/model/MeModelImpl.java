/*
 * Sends the logout request for one coach id as a JSON body and turns each outcome into one
 * listener call. A 2xx answer whose envelope code is 200 leads to onSuccess. Any other envelope
 * code leads to onFail with the server's msg. A transport, HTTP or parsing error reported by
 * OkHttpUtil leads to onFail with a fixed prefix.
 */
package com.prisavan.android.teacher.me.model;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.prisavan.android.teacher.main.request.CoachReq;
import com.prisavan.android.teacher.me.presenter.IOnMeFinishedListener;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;

import java.lang.reflect.Type;

/**
 * Model of the Me tab; answers reach the listener on the UI thread.
 */
public class MeModelImpl implements IMeModel {

    private static final String TAG = "MeModelImpl";
    /**
     * Only handed to OkHttpUtil.getInstance, which does not keep it.
     */
    private Context context;

    public MeModelImpl(Context context) {
        this.context = context;
    }

    @Override
    public void clearLoginCoachInfo(String coachId, final IOnMeFinishedListener listener) {
        // Only coachId is set; the other CoachReq fields stay null and are left out of the JSON.
        CoachReq coachReq = new CoachReq();
        coachReq.setCoachId(coachId);
        // No data comes back on success.
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();
        OkHttpUtil.getInstance(context).postJson(OkHttpUrl.clearLoginCoachInfo, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<Object>>() {
            @Override
            public void onSuccess(final ApiResponse<Object> result) {
                // result is never null here, because postJson reports an empty or unparsable body
                // through onFailure instead.
                LogUtil.d(TAG, result.getMsg() + "----");
                // Called on OkHttp's worker thread.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An HTTP 2xx answer can still carry an error, so the envelope code
                        // decides: for example, code 401 goes to onFail with the server's msg.
                        if (result.isOk()) {
                            listener.onSuccess();
                        } else {
                            listener.onFail(result.getMsg());
                        }
                    }
                });
            }

            @Override
            public void onFailure(final OkHttpUtil.HttpException e) {
                LogUtil.e(TAG, e.toString());
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // e.toString() puts the exception class name before OkHttpUtil's message,
                        // and both follow the prefix directly.
                        listener.onFail("退出登录失败" + e.toString());
                    }
                });
            }
        }, type);
    }
}
