/*
 * Serves the XinYang home screen with four network calls built the same way. Each fills a request
 * object and posts it as JSON through the shared OkHttpUtil instance, with a TypeToken for the
 * expected response shape. It then switches to the UI thread and picks a listener callback. The
 * two record queries report to onTrainingRecordSuccess, the status query to onResult and the save
 * to onSave. A response that is not ok and a transport failure both go to onFail.
 */
package com.prisavan.android.teacher.main.model.xinyang;

import android.content.Context;
import android.util.Log;

import com.prisavan.android.teacher.main.presenter.xinyang.IOnXinYangHomeFinishedListener;
import com.prisavan.android.teacher.main.request.CoachInterReq;
import com.prisavan.android.teacher.main.request.CoachReq;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.response.TrainingRecordData;
import com.prisavan.android.teacher.network.ApiResponse;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * XinYang home model. Every request replies on the UI thread, failures through onFail.
 */
public class XinYangHomeModelImpl implements IXinYangHomeModel {
    private static final String TAG = "LoginModelImpl";// 本地String类型

    /**
     * Held only to obtain the OkHttpUtil instance for each request.
     */
    private Context context;  // 本地Context类型

    /**
     * 构造方法
     *
     * @param context Activity上下文
     */
    public XinYangHomeModelImpl(Context context) {
        this.context = context;
    }

    /**
     * 查询教练下用户的待确认课程列表
     *  @param coachId  教练号
     *  @param schoolId  驾校Id
     *  @param listener 监听接口
     */
    @Override
    public void queryNeedSureClassList(String coachId, String schoolId, IOnXinYangHomeFinishedListener listener) {
        // coachId and schoolId are set without any empty check, so null values are placed on the
        // request as given.
        CoachReq coachReq = new CoachReq();
        coachReq.setCoachId(coachId);
        coachReq.setSchoolId(schoolId);

        // The token keeps ApiResponse<List<TrainingRecord>>, which erasure would otherwise reduce,
        // so postJson can read the body into a list of records.
        Type type = new TypeToken<ApiResponse<List<TrainingRecord>>>() {
        }.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.queryNeedSureClassList, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<List<TrainingRecord>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TrainingRecord>> result) {
                        // Logs only the message, through android.util.Log rather than LogUtil,
                        // before posting the result to the UI thread.
                        Log.d("queryNeedSureClassList", result.getMsg());
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The data passed on may still be null.
                                if (result.isOk()) {
                                    listener.onTrainingRecordSuccess(result.getData());
                                } else {
                                    listener.onFail(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate", e.toString());
                        // Transport failures carry only the exception message to onFail.
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                }, type);
    }

    /**
     * 查询教练的确认记录
     *  @param coachId  教练号
     *  @param name  学员姓名
     *  @param pageNum  页码
     *  @param trainDate  训练日期
     *  @param status  状态
     *  @param listener 监听接口

     */
    @Override
    public void queryCoachSureRecord(String coachId, String name , String pageNum , String trainDate,String status, IOnXinYangHomeFinishedListener listener) {
        // Every filter, including name, trainDate and status, is copied without a check, so a null
        // or empty value is placed on the request as given, unlike the empty checks in
        // SchoolDetailModelImpl.
        CoachReq coachReq = new CoachReq();
        coachReq.setCoachId(coachId);
        coachReq.setName(name);
        coachReq.setPageNum(pageNum);
        coachReq.setTrainDate(trainDate);
        coachReq.setStatus(status);

        // The response here is a single TrainingRecordData object wrapping the records, not a bare
        // list, so the list is pulled out with getRecords before it reaches the listener.
        Type type = new TypeToken<ApiResponse<TrainingRecordData>>() {
        }.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.queryCoachSureRecord, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<TrainingRecordData>>() {
                    @Override
                    public void onSuccess(ApiResponse<TrainingRecordData> result) {
                        // Only the message is logged, so nothing in the data is dereferenced on
                        // the worker thread.
                        LogUtil.d("setUpData",result.getMsg()+"----");
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The records reach the listener only when the response is ok and
                                // both the data and its record list are non-null.
                                if (result.isOk() && result.getData() != null && result.getData().getRecords() != null){
                                    listener.onTrainingRecordSuccess(result.getData().getRecords());
                                } else {
                                    // An ok response with null data or null records also lands
                                    // here, so onFail may receive the server message of a call the
                                    // server marked ok.
                                    listener.onFail(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate",e.toString());
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                },type);
    }


    /**
     * 教练通过/不通过待确认订单
     *  @param coachId  教练号
     * @param failReason  不通过原因
     * @param learnRecordId  订单id
     * @param result 确认结果
     * @param listener 监听接口
     */
    @Override
    public void saveCoachSureInfo(String coachId, String failReason, String learnRecordId, String result, IOnXinYangHomeFinishedListener listener) {
        CoachInterReq coachReq = new CoachInterReq();
        // Integer.parseInt runs before any request is sent: a null, empty or non-numeric coachId
        // such as "12a" throws NumberFormatException on the caller's thread, and the listener is
        // never called.
        coachReq.setCoachId(Integer.parseInt(coachId));
        coachReq.setFailReason(failReason);
        // learnRecordId is converted the same way; "305" becomes 305, while " 305" with a leading
        // space throws.
        coachReq.setLearnRecordId(Integer.parseInt(learnRecordId));
        coachReq.setResult(result);

        // The body is parsed as a plain Object because only the ok flag and the message of this
        // response are read.
        Type type = new TypeToken<ApiResponse<Object>>() {
        }.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.saveCoachSureInfo, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<Object>>() {
                    @Override
                    public void onSuccess(ApiResponse<Object> response) {

                        LogUtil.d("setUpData",response.getMsg()+"-1---");
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A response that is not ok is passed to onFail with the server
                                // message.
                                if (response.isOk()) {
                                    // On success the listener receives the server message, not any
                                    // data.
                                    listener.onSave(response.getMsg());
                                }else{
                                    listener.onFail(response.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate",e.toString());
                        // As in the other calls, a failed transport is reported through onFail
                        // with the exception message on the UI thread.
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                },type);
    }


    /**
     * 查询教练是否有待确认课程
     *  @param coachId  教练号
     *  @param schoolId  驾校Id
     *  @param listener 监听接口
     */
    @Override
    public void queryCoachSureStatus(String coachId, String schoolId, IOnXinYangHomeFinishedListener listener) {
        CoachReq coachReq = new CoachReq();
        coachReq.setCoachId(coachId);
        coachReq.setSchoolId(schoolId);


        // Expects a String payload, which is logged and handed unchanged to onResult; interpreting
        // it is left to the listener.
        Type type = new TypeToken<ApiResponse<String>>() {
        }.getType();

        OkHttpUtil.getInstance(context)
                .postJson(OkHttpUrl.queryCoachSureStatus, coachReq, new OkHttpUtil.HttpCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> result) {
                        LogUtil.d("setUpData",result.getMsg()+"----"+result.getData());
                        //注意  这个返回是在子线程 如果有更新UI注意子线程和主线程
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (result.isOk()){
                                    // An ok response with null data still calls onResult, passing
                                    // null.
                                    listener.onResult(result.getData());
                                } else {
                                    listener.onFail(result.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(OkHttpUtil.HttpException e) {
                        LogUtil.e("setUpDate",e.toString());
                        HandlerUtil.runOnUiThread(() -> listener.onFail(e.getMessage()));
                    }
                },type);
    }

    /**
     * 教练号拿到所有的学生
     * 信阳没有这个
     */
    @Override
    public void coachLearnStudent(String coachId, String stuName, IOnXinYangHomeFinishedListener listener) {

    }
}
