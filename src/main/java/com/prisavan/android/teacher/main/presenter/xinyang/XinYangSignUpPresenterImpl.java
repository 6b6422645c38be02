/*
 * Runs the coach sign-in request: coachClassSureStart shows progress and passes the coach ID,
 * school ID and photo string to the model, with this object as listener. The outcome arrives
 * through onFail, onSuccess(String) or onResult. Each of these hides progress and then either
 * shows the text as a toast or hands the raw result string to the view, and each checks the view
 * for null first.
 */
package com.prisavan.android.teacher.main.presenter.xinyang;

import com.prisavan.android.teacher.main.model.xinyang.IXinYangSignUpModel;
import com.prisavan.android.teacher.main.model.xinyang.XinYangSignUpModelImpl;
import com.prisavan.android.teacher.main.view.xinyang.IXinYangSignUpView;

/**
 * 签到接口控制层
 *
 */
public class XinYangSignUpPresenterImpl implements IXinYangSignUpPresenter, IOnXinYangSignUpFinishedListener {

    /**
     * 签到视图
     */
    private IXinYangSignUpView signUpView;

    /**
     * 签到接口数据层
     */
    private IXinYangSignUpModel signUpModel;

    /**
     * 构造函数
     *
     * @param signUpView 签到View接口
     */
    public XinYangSignUpPresenterImpl(IXinYangSignUpView signUpView) {
        this.signUpView = signUpView;
        // The view cannot be null at construction, since its activity context is read here to
        // build the model.
        signUpModel = new XinYangSignUpModelImpl(signUpView.getActivityContext());
    }

    /**
     * 获取数据接口请求成功的时候
     */
    @Override
    public void onSuccess() {
    }

    /**
     * 获取数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    @Override
    public void onFail(String error) {
        if (signUpView != null) {
            signUpView.hideProgress();
            signUpView.showToast(error);
        }
    }

    /**
     * 获取数据接口请求成功的时候,显示提示信息
     *
     * @param message 提示信息
     */
    @Override
    public void onSuccess(String message) {
        if (signUpView != null) {
            signUpView.hideProgress();
            signUpView.showToast(message);
        }
    }

    /**
     * 返回请求结果
     *
     * @param data 请求返回数据
     */
    @Override
    public void onResult(String data) {
        if (signUpView != null) {
            signUpView.hideProgress();
            signUpView.onResult(data);
        }
    }

    /**
     * 教练开始签到
     *
     * @param coachId   教练ID
     * @param schoolId  驾校ID
     * @param photo     签到照片
     */
    @Override
    public void coachClassSureStart(String coachId, String schoolId, String photo) {
        if (signUpView != null) {
            signUpView.showProgress();
        }
        // The photo string is forwarded exactly as given; this presenter does no encoding, size or
        // empty check on it.
        signUpModel.coachClassSureStart(coachId, schoolId, photo, this);
    }
}
