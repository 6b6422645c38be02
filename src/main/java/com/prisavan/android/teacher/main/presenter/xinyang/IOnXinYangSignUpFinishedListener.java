package com.prisavan.android.teacher.main.presenter.xinyang;

/**
 * Callbacks for the sign-in request. onSuccess is overloaded, once without a message and once with
 * a message to show.
 */
public interface IOnXinYangSignUpFinishedListener {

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
     * 返回请求结果
     *
     * @param data 请求返回数据
     */
    void onResult(String data);
}
