package com.prisavan.android.teacher.main.presenter.xinyang;

/**
 * Requests behind the home screen. Each method starts a model call whose reply comes back through
 * IOnXinYangHomeFinishedListener. Dates and paging values are passed as strings and are not parsed
 * here.
 */
public interface IXinYangHomePresenter {

    /**
     * 获取首页数据
     *
     * @param coachId   教练ID
     * @param stuName   学员姓名
     */
    void coachLearnStudent(String coachId, String stuName);

    /**
     * 查询教练待确认班级信息
     *
     * @param coachId   教练ID
     * @param schoolId  驾校ID
     */
    void queryNeedSureClassList(String coachId, String schoolId);

    /**
     * 查询教练确认记录
     *
     * @param coachId   教练ID
     * @param name      学员姓名
     * @param pageNum   当前页数
     * @param trainDate 培训日期
     * @param status    审核状态
     */
    void queryCoachSureRecord(String coachId, String name, String pageNum, String trainDate, String status);

    /**
     * 保存教练确认信息
     *
     * @param coachId       教练ID
     * @param failReason    驳回理由
     * @param learnRecordId 学时记录ID
     * @param result        审核结果
     */
    void saveCoachSureInfo(String coachId, String failReason, String learnRecordId, String result);

    /**
     * 查询被监管教练指定班级的签到状态
     *
     * @param coachId  教练ID
     * @param schoolId 驾校ID
     */
    void queryCoachSureStatus(String coachId, String schoolId);
}
