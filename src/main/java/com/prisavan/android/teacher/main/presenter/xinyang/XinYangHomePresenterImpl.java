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
    private IXinYangHomeView loginView;

    /**
     * 首页接口数据层
     */
    private IXinYangHomeModel loginModel;

    /**
     * 构造函数
     *
     * @param loginView 首页View接口
     */
    public XinYangHomePresenterImpl(IXinYangHomeView loginView) {
        // The view is kept for the callbacks. Every use below is guarded by a null check.
        this.loginView = loginView;
        // The model needs the view's activity context, so the view must not be null when this
        // presenter is created.
        loginModel = new XinYangHomeModelImpl(loginView.getActivityContext());
    }

    /**
     * 获取首页数据
     *
     * @param coachId   教练ID
     * @param studentId 学员ID
     */
    @Override
    public void coachLearnStudent(String coachId, String studentId) {
        // Progress is shown for every request here. Every reply callback except the no-argument
        // onSuccess hides it again.
        if (loginView != null) {
            loginView.showProgress();
        }
        // Logs both IDs joined by "----", for example "12----34", to show which request was sent.
        Log.d("coachLearnStudent", coachId + "----" + studentId);
        loginModel.coachLearnStudent(coachId, studentId, this);
    }

    /**
     * 查询教练待确认班级信息
     *
     * @param coachId   教练ID
     * @param studentId 学员ID
     */
    @Override
    public void queryNeedSureClassList(String coachId, String studentId) {
        // Same order as coachLearnStudent: show progress first, then hand this presenter to the
        // model as the listener.
        if (loginView != null) {
            loginView.showProgress();
        }
        loginModel.queryNeedSureClassList(coachId, studentId, this);
    }

    /**
     * 查询教练确认记录
     *
     * @param coachId   教练ID
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param pageNum   当前页数
     * @param pageSize  每页条数
     */
    @Override
    public void queryCoachSureRecord(String coachId, String startDate, String endDate, String pageNum, String pageSize) {
        if (loginView != null) {
            loginView.showProgress();
        }
        // Page number and page size are passed on as given. This presenter does no range or format
        // checks on them.
        loginModel.queryCoachSureRecord(coachId, startDate, endDate, pageNum, pageSize, this);
    }

    /**
     * 保存教练确认信息
     *
     * @param classId   班级ID
     * @param photoPath 打卡图片
     * @param coachId   教练ID
     * @param remark    备注
     */
    @Override
    public void saveCoachSureInfo(String classId, String photoPath, String coachId, String remark) {
        if (loginView != null) {
            loginView.showProgress();
        }
        // The photo path and remark go to the model unchanged. The outcome comes back through one
        // of the listener callbacks below.
        loginModel.saveCoachSureInfo(classId, photoPath, coachId, remark, this);
    }

    /**
     * 查询被监管教练指定班级的签到状态
     *
     * @param coachId 教练ID
     * @param classId 班级ID
     */
    @Override
    public void queryCoachSureStatus(String coachId, String classId) {
        if (loginView != null) {
            loginView.showProgress();
        }
        // The status reply reaches the view through one of the listener callbacks below.
        loginModel.queryCoachSureStatus(coachId, classId, this);
    }

    /**
     * 获取首页数据接口请求成功的时候,跳转到首页界面
     *
     * @param trainingRecords 培训记录数据
     */
    @Override
    public void onTrainingRecordSuccess(List<TrainingRecord> trainingRecords) {
        // Progress is hidden before the records are handed to the view.
        if (loginView != null) {
            loginView.hideProgress();
            loginView.navigateToHome(trainingRecords);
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
        if (loginView != null) {
            loginView.hideProgress();
            loginView.showToast(error);
        }
    }

    /**
     * 获取数据接口请求成功的时候,显示提示信息
     *
     * @param error 提示信息
     */
    @Override
    public void onSuccess(String error) {
        // A success message is shown the same way as an error, as a toast, after progress is
        // hidden.
        if (loginView != null) {
            loginView.hideProgress();
            loginView.showToast(error);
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
        if (loginView != null) {
            loginView.hideProgress();
            loginView.save(data);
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
        if (loginView != null) {
            loginView.hideProgress();
            loginView.onResult(data);
        }
    }
}
