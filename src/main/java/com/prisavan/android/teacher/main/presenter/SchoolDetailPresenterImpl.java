/*
 * Drives the student detail request: coachLearnStudentInfo shows progress and forwards the six
 * filter strings, in the same order, to the model with this object as listener. The model answers
 * through onSuccess, which hides progress and passes the detail list to the view, or through
 * onFail, which hides progress and shows the error text. Every view call is guarded by a null
 * check except in the constructor, which needs a view to get the context for the model.
 */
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
    private ISchoolDetailView schoolDetailView;

    /**
     * 驾校详情接口数据层
     */
    private ISchoolDetailModel schoolDetailModel;

    /**
     * 构造函数
     *
     * @param schoolDetailView 驾校详情View接口
     */
    public SchoolDetailPresenterImpl(ISchoolDetailView schoolDetailView) {
        this.schoolDetailView = schoolDetailView;
        schoolDetailModel = new SchoolDetailModelImpl(schoolDetailView.getActivityContext());
    }

    /**
     * 获取驾校详情数据
     *
     * @param date       日期
     * @param pageNo     当前的页码
     * @param pageSize   每页的大小
     * @param studentId  学员ID
     * @param subject    科目
     * @param coachSure  教练确认状态
     */
    @Override
    public void coachLearnStudentInfo(String date, String pageNo, String pageSize, String studentId, String subject, String coachSure) {
        if (schoolDetailView != null) {
            schoolDetailView.showProgress();
        }
        // Argument order matters because all six are strings: swapping pageNo and pageSize, for
        // example, still compiles but hands the model the page size in place of the page number.
        schoolDetailModel.coachLearnStudentInfo(date, pageNo, pageSize, studentId, subject, coachSure, this);
    }

    /**
     * 获取驾校详情数据接口请求成功的时候, 跳转驾校详情界面
     *
     * @param studentDetails 驾校详情实体类
     */
    @Override
    public void onSuccess(List<StudentDetail> studentDetails) {
        if (schoolDetailView != null) {
            schoolDetailView.hideProgress();
            schoolDetailView.navigateToHome(studentDetails);
        }
    }

    /**
     * 获取驾校详情数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    @Override
    public void onFail(String error) {
        if (schoolDetailView != null) {
            schoolDetailView.hideProgress();
            schoolDetailView.showToast(error);
        }
    }
}
