package com.prisavan.android.teacher.main.presenter.xinyang;

import android.util.Log;

import com.prisavan.android.teacher.main.model.xinyang.IXinYangHomeModel;
import com.prisavan.android.teacher.main.model.xinyang.XinYangHomeModelImpl;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.view.xinyang.IXinYangHomeView;

import java.util.List;

/**
 * 首页接口控制层
 *
 */
public class XinYangHomePresenterImpl implements IXinYangHomePresenter, IOnXinYangHomeFinishedListener {

    /**
     * 首页视图
     */
    private IXinYangHomeView homeView;

    /**
     * 首页接口数据层
     */
    private IXinYangHomeModel homeModel;

    /**
     * 构造函数
     *
     * @param homeView 首页View接口
     */
    public XinYangHomePresenterImpl(IXinYangHomeView homeView) {
        // The view is kept for the callbacks. Every use below is guarded by a null check.
        this.homeView = homeView;
        // The model needs the view's activity context, so the view must not be null when this
        // presenter is created.
        homeModel = new XinYangHomeModelImpl(homeView.getActivityContext());
    }

    /**
     * 获取首页数据
     *
     * @param coachId   教练ID
     * @param stuName   学员姓名
     */
    @Override
    public void coachLearnStudent(String coachId, String stuName) {
        // Progress is shown for every request here. Every reply callback except the no-argument
        // onSuccess hides it again.
        if (homeView != null) {
            homeView.showProgress();
        }
        // Logs the ID and the name joined by "----", for example "12----34", to show which request was sent.
        Log.d("coachLearnStudent", coachId + "----" + stuName);
        homeModel.coachLearnStudent(coachId, stuName, this);
    }

    /**
     * 查询教练待确认班级信息
     *
     * @param coachId   教练ID
     * @param schoolId  驾校ID
     */
    @Override
    public void queryNeedSureClassList(String coachId, String schoolId) {
        // Same order as coachLearnStudent: show progress first, then hand this presenter to the
        // model as the listener.
        if (homeView != null) {
            homeView.showProgress();
        }
        homeModel.queryNeedSureClassList(coachId, schoolId, this);
    }

    /**
     * 查询教练确认记录
     *
     * @param coachId   教练ID
     * @param name      学员姓名
     * @param pageNum   当前页数
     * @param trainDate 培训日期
     * @param status    审核状态
     */
    @Override
    public void queryCoachSureRecord(String coachId, String name, String pageNum, String trainDate, String status) {
        if (homeView != null) {
            homeView.showProgress();
        }
        // The page number and the filters are passed on as given. This presenter does no range or
        // format checks on them.
        homeModel.queryCoachSureRecord(coachId, name, pageNum, trainDate, status, this);
    }

    /**
     * 保存教练确认信息
     *
     * @param coachId       教练ID
     * @param failReason    驳回理由
     * @param learnRecordId 学时记录ID
     * @param result        审核结果
     */
    @Override
    public void saveCoachSureInfo(String coachId, String failReason, String learnRecordId, String result) {
        if (homeView != null) {
            homeView.showProgress();
        }
        // The reason and result go to the model unchanged. The outcome comes back through one
        // of the listener callbacks below.
        homeModel.saveCoachSureInfo(coachId, failReason, learnRecordId, result, this);
    }

    /**
     * 查询被监管教练指定班级的签到状态
     *
     * @param coachId  教练ID
     * @param schoolId 驾校ID
     */
    @Override
    public void queryCoachSureStatus(String coachId, String schoolId) {
        if (homeView != null) {
            homeView.showProgress();
        }
        // The status reply reaches the view through one of the listener callbacks below.
        homeModel.queryCoachSureStatus(coachId, schoolId, this);
    }

    /**
     * 获取首页数据接口请求成功的时候,跳转到首页界面
     *
     * @param trainingRecords 培训记录数据
     */
    @Override
    public void onTrainingRecordSuccess(List<TrainingRecord> trainingRecords) {
        // Progress is hidden before the records are handed to the view.
        if (homeView != null) {
            homeView.hideProgress();
            homeView.navigateToHome(trainingRecords);
        }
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
        if (homeView != null) {
            homeView.hideProgress();
            homeView.showToast(error);
        }
    }

    /**
     * 获取数据接口请求成功的时候,显示提示信息
     *
     * @param message 提示信息
     */
    @Override
    public void onSuccess(String message) {
        // A success message is shown the same way as an error, as a toast, after progress is
        // hidden.
        if (homeView != null) {
            homeView.hideProgress();
            homeView.showToast(message);
        }
    }

    /**
     * 存储请求结果
     *
     * @param data 请求返回数据
     */
    @Override
    public void onSave(String data) {
        // The raw reply string is passed to the view's save method without parsing.
        if (homeView != null) {
            homeView.hideProgress();
            homeView.save(data);
        }
    }

    /**
     * 返回请求结果
     *
     * @param data 请求返回数据
     */
    @Override
    public void onResult(String data) {
        // The raw reply string is passed on to the view without parsing.
        if (homeView != null) {
            homeView.hideProgress();
            homeView.onResult(data);
        }
    }
}
