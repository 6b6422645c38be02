/*
 * Loads the students of one coach. coachLearnStudent builds a CoachReq and posts it as JSON
 * through the shared OkHttpUtil instance. When the response arrives, it switches to the UI thread
 * before it calls the listener. A response that is not ok and a transport failure both end in
 * onFail with a message string.
 */
package com.prisavan.android.teacher.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.prisavan.android.teacher.main.presenter.IOnHomeFinishedListener;
import com.prisavan.android.teacher.main.request.CoachReq;
import com.prisavan.android.teacher.main.response.HomeStudentList;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Model for the home student list; it builds the request and hands results and failures to the
 * listener on the UI thread.
 */
public class HomeModelImpl implements IHomeModel {
    private static final String TAG = "LoginModelImpl";// 本地String类型

    /**
     * Used only to obtain the OkHttpUtil instance for each request.
     */
    private Context context;  // 本地Context类型

    /**
     * 构造方法
     *
     * @param context Activity上下文
     */
    public HomeModelImpl(Context context) {
        this.context = context;
    }

    /**
     * 根据教练号查询学员列表
     *
     * @param coachId  教练号
     * @param stuName  学员姓名，为空时不按姓名筛选
     * @param listener 监听接口
     */
    @Override
    public void coachLearnStudent(String coachId, String stuName, IOnHomeFinishedListener listener) {
        CoachReq coachReq = new CoachReq();
        coachReq.setCoachId(coachId);

        // TextUtils.isEmpty is true for both null and "", so either one leaves the name unset and
        // the query is not narrowed by name; a name made only of spaces is not empty and is set as
        // given.
        if (!TextUtils.isEmpty(stuName)){
            coachReq.setStuName(stuName);
        }
        // The anonymous TypeToken subclass keeps the full generic type
        // ApiResponse<List<HomeStudentList>>, which erasure would drop, and postJson receives it
        // along with the callback.
        Type type = new TypeToken<ApiResponse<List<HomeStudentList>>>() {
        }.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.coachLearnStudent, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<List<HomeStudentList>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<HomeStudentList>> result) {
                        // This runs on a worker thread; an error answer may come with null data.
                        LogUtil.d("setUpData", result.getMsg() + "----" + (result.getData() == null ? 0 : result.getData().size()));
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This check runs on the UI thread. An ok response hands its data,
                                // possibly null, to onSuccess; otherwise the server message goes
                                // to onFail.
                                if (result.isOk()) {
                                    listener.onSuccess(result.getData());
                                } else {
                                    listener.onFail(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate", e.toString());
                        // Transport failures share onFail with server errors, so the listener can
                        // tell them apart only by the message text.
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                }, type);
    }
}
