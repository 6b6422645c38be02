/*
 * Fetches one page of student training details. coachLearnStudentInfo copies each non-empty filter
 * into a StudentDetailReq and posts it as JSON. After switching to the UI thread, it forwards the
 * parsed list or the failure message to the listener. Filters left null or empty are not set on
 * the request.
 */
package com.prisavan.android.teacher.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.prisavan.android.teacher.main.presenter.IOnSchoolDetailFinishedListener;
import com.prisavan.android.teacher.main.request.StudentDetailReq;
import com.prisavan.android.teacher.main.response.StudentDetail;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Model for student training details; results and failures reach the listener on the UI thread.
 */
public class SchoolDetailModelImpl implements ISchoolDetailModel {
    private static final String TAG = "LoginModelImpl";// 本地String类型

    private Context context;  // 本地Context类型

    /**
     * 构造方法
     * @param context Activity上下文
     */
    public SchoolDetailModelImpl(Context context){
        this.context = context;
    }

    /**
     * 查询学员训练详情，每页固定15条
     *  @param date  日期
     *  @param pageNo  当前的页码
     *  @param pageSize  每页的大小（未使用）
     *  @param listener      监听接口

     */
    @Override
    public void coachLearnStudentInfo(String date  , String pageNo,String pageSize,String studentId ,String subject,String coachSure,IOnSchoolDetailFinishedListener listener) {
        // Each optional field is set only when non-empty, so passing null or "" for date, pageNo,
        // studentId, subject or coachSure leaves that field unset on the request rather than
        // setting an empty value.
        StudentDetailReq studentDetailReq = new StudentDetailReq();

        if (!TextUtils.isEmpty(date)){
            studentDetailReq.setDate(date);
        }
        if (!TextUtils.isEmpty(pageNo)){
            studentDetailReq.setPageNo(pageNo);
        }
        if (!TextUtils.isEmpty(studentId)){
            studentDetailReq.setStudentId(studentId);

        }
        if (!TextUtils.isEmpty(subject)){
            studentDetailReq.setSubject(subject);

        }
        if (!TextUtils.isEmpty(coachSure)){
            studentDetailReq.setCoachSure(coachSure);
        }
        studentDetailReq.setPageSize("15");

        // TypeToken keeps the generic type ApiResponse<List<StudentDetail>> that erasure would
        // lose; postJson takes it with the callback so the body can be read into that shape.
        Type type = new TypeToken<ApiResponse<List<StudentDetail>>>(){}.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.coachLearnStudentInfo, studentDetailReq, new OkHttpUtil.HttpCallback<ApiResponse<List<StudentDetail>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<StudentDetail>> result) {
                        // This runs on a worker thread; an error answer may come with null data.
                        LogUtil.d("setUpData",result.getMsg()+"----"+(result.getData() == null ? 0 : result.getData().size()));
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Decided on the UI thread: an ok response passes its list,
                                // possibly null, to onSuccess, and anything else passes the server
                                // message to onFail.
                                if (result.isOk()){
                                    listener.onSuccess(result.getData());
                                } else {
                                    listener.onFail(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate",e.toString());
                        // A transport failure arrives as HttpException and is reported through the
                        // same onFail, carrying the exception message.
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                },type);
    }
}
