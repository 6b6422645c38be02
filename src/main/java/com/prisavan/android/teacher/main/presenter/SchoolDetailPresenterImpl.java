package com.prisavan.android.teacher.main.presenter;

import com.prisavan.android.teacher.main.model.ISchoolDetailModel;
import com.prisavan.android.teacher.main.model.SchoolDetailModelImpl;
import com.prisavan.android.teacher.main.response.StudentDetail;
import com.prisavan.android.teacher.main.view.ISchoolDetailView;

import java.util.List;

/**
 * 驾校详情接口控制层
 *
 */
public class SchoolDetailPresenterImpl implements IStudentDetailPresenter, IOnSchoolDetailFinishedListener {

    /**
     * 驾校详情视图
     */
    private ISchoolDetailView loginView;

    /**
     * 驾校详情接口数据层
     */
    private ISchoolDetailModel loginModel;

    /**
     * 构造函数
     *
     * @param loginView 驾校详情View接口
     */
    public SchoolDetailPresenterImpl(ISchoolDetailView loginView) {
        // The view is kept for the callbacks. Each later use checks it for null.
        this.loginView = loginView;
        // The model is built from the view's activity context, so the view must not be null here.
        loginModel = new SchoolDetailModelImpl(loginView.getActivityContext());
    }

    /**
     * 获取驾校详情数据
     *
     * @param studentId  学员ID
     * @param coachId    教练ID
     * @param schoolId   驾校ID
     * @param queryTerm  查询项
     * @param beginDate  开始日期
     * @param endDate    结束日期
     */
    @Override
    public void coachLearnStudentInfo(String studentId, String coachId, String schoolId, String queryTerm, String beginDate, String endDate) {
        // Progress is shown before the request. Both onSuccess and onFail hide it.
        if (loginView != null) {
            loginView.showProgress();
        }
        // All six arguments are passed on unchanged. This presenter receives the reply as the
        // listener.
        loginModel.coachLearnStudentInfo(studentId, coachId, schoolId, queryTerm, beginDate, endDate, this);
    }

    /**
     * 获取驾校详情数据接口请求成功的时候, 跳转驾校详情界面
     *
     * @param studentDetails 驾校详情实体类
     */
    @Override
    public void onSuccess(List<StudentDetail> studentDetails) {
        // The list is handed to the view exactly as it was received.
        if (loginView != null) {
            loginView.hideProgress();
            loginView.navigateToHome(studentDetails);
        }
    }

    /**
     * 获取驾校详情数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    @Override
    public void onFail(String error) {
        // The error text from the model is shown as a toast after the indicator is hidden.
        if (loginView != null) {
            loginView.hideProgress();
            loginView.showToast(error);
        }
    }
}
