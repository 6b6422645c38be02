/*
 * Sends one request carrying a coach id, school id and photo, and reports back on the UI thread.
 * coachClassSureStart posts a CoachReq as JSON through OkHttpUtil. An ok response becomes
 * onResult("1"). Any other outcome, server-side or transport, becomes onFail with a message.
 */
package com.prisavan.android.teacher.main.model.xinyang;

import android.content.Context;
import android.util.Log;

import com.prisavan.android.teacher.main.presenter.xinyang.IOnXinYangSignUpFinishedListener;
import com.prisavan.android.teacher.main.request.CoachReq;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class XinYangSignUpModelImpl implements IXinYangSignUpModel {
    private static final String TAG = "LoginModelImpl";// 本地String类型

    /**
     * Used only to obtain the OkHttpUtil instance.
     */
    private Context context;  // 本地Context类型

    /**
     * 构造方法
     *
     * @param context Activity上下文
     */
    public XinYangSignUpModelImpl(Context context) {
        this.context = context;
    }

    /**
     * 签到和反签到
     *  @param coachId  教练号
     *  @param schoolId  驾校Id
     *  @param photo  签到照片
     *  @param listener 监听接口
     */
    @Override
    public void coachClassSureStart(String coachId, String schoolId, String photo, IOnXinYangSignUpFinishedListener listener) {
        CoachReq coachReq = new CoachReq();
        coachReq.setCoachId(coachId);
        coachReq.setSchoolId(schoolId);
        // All three values, including the photo string, are set without empty checks, so null is
        // placed on the request as given.
        coachReq.setPhoto(photo);


        // The token declares a String payload, but only the ok flag and the message of the parsed
        // response are read below.
        Type type = new TypeToken<ApiResponse<String>>() {
        }.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.coachClassSureStart, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> result) {
                        LogUtil.d("setUpData",result.getMsg()+"----");
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Log.d("xinyang","code--result.isOk()->"+result.isOk());
                                if (result.isOk() ){
                                    // The listener gets the fixed string "1" on any ok response,
                                    // whatever data the server returned, so onResult here never
                                    // carries the server payload.
                                    listener.onResult("1");
                                }else{
                                    listener.onFail(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate",e.toString());
                        // Transport failures reach onFail with the exception message, on the UI
                        // thread like the success path.
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                },type);

    }


}
