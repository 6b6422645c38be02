/*
 * Drives the home student list request: coachLearnStudent shows the progress indicator and hands
 * the coach ID and name to the model, with this object as listener. The model later reports back
 * through onSuccess or onFail. When the view is present, each of these hides the progress and then
 * passes on the list or the error text.
 */
package com.prisavan.android.teacher.main.presenter;

import com.prisavan.android.teacher.main.model.HomeModelImpl;
import com.prisavan.android.teacher.main.model.IHomeModel;
import com.prisavan.android.teacher.main.response.HomeStudentList;
import com.prisavan.android.teacher.main.view.IHomeView;

import java.util.List;

/**
 * 首页接口控制层
 *
 */
public class HomePresenterImpl implements IHomePresenter, IOnHomeFinishedListener {

    /**
     * 首页视图
     */
    private IHomeView homeView;

    /**
     * 首页接口数据层
     */
    private IHomeModel homeModel;

    /**
     * 构造函数
     *
     * @param homeView 首页View接口
     */
    public HomePresenterImpl(IHomeView homeView) {
        this.homeView = homeView;
        // The view must be non-null here, because its activity context is read at once to build
        // the model.
        homeModel = new HomeModelImpl(homeView.getActivityContext());
    }

    /**
     * 获取首页数据
     *
     * @param coachId   教练ID
     * @param stuName   学员姓名
     */
    @Override
    public void coachLearnStudent(String coachId, String stuName) {
        if (homeView != null) {
            homeView.showProgress();
        }
        // Runs even when the view is null; the result then reaches callbacks that skip all view
        // work.
        homeModel.coachLearnStudent(coachId, stuName, this);
    }

    /**
     * 获取首页数据接口请求成功的时候,跳转到首页界面
     *
     * @param studentLists 学员信息实体类
     */
    @Override
    public void onSuccess(List<HomeStudentList> studentLists) {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.navigateToHome(studentLists);
        }
    }

    /**
     * 获取首页数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    @Override
    public void onFail(String error) {
        if (homeView != null) {
            homeView.hideProgress();
            homeView.showToast(error);
        }
    }
}
