package com.prisavan.android.teacher.main.presenter.xinyang;

import com.prisavan.android.teacher.main.response.TrainingRecord;

import java.util.List;

/**
 * Callbacks for the home model. Each request ends in one of these. Every callback that hides
 * progress must run on any reply, or the indicator stays on screen.
 */
public interface IOnXinYangHomeFinishedListener {
    /**
     * 获取首页数据接口请求成功的时候,跳转到首页界面
     *
     * @param trainingRecords 培训记录数据
     */
    void onTrainingRecordSuccess(List<TrainingRecord> trainingRecords);

    /**
     * 获取数据接口请求成功的时候
     */
    void onSuccess();

    /**
     * 获取数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    void onFail(String error);

    /**
     * 获取数据接口请求成功的时候,显示提示信息
     *
     * @param message 提示信息
     */
    void onSuccess(String message);

    /**
     * 存储请求结果
     *
     * @param data 请求返回数据
     */
    void onSave(String data);

    /**
     * 返回请求结果
     *
     * @param data 请求返回数据
     */
    void onResult(String data);

}
