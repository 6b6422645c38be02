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
     * @param studentId 学员ID
     */
    void coachLearnStudent(String coachId, String studentId);

    /**
     * 查询教练待确认班级信息
     *
     * @param coachId   教练ID
     * @param studentId 学员ID
     */
    void queryNeedSureClassList(String coachId, String studentId);

    /**
     * 查询教练确认记录
     *
     * @param coachId   教练ID
     * @param startDate 开始日期
     * @param endDate   结束日期
     * @param pageNum   当前页数
     * @param pageSize  每页条数
     */
    void queryCoachSureRecord(String coachId, String startDate, String endDate, String pageNum, String pageSize);

    /**
     * 保存教练确认信息
     *
     * @param classId   班级ID
     * @param photoPath 打卡图片
     * @param coachId   教练ID
     * @param remark    备注
     */
    void saveCoachSureInfo(String classId, String photoPath, String coachId, String remark);

    /**
     * 查询被监管教练指定班级的签到状态
     *
     * @param coachId 教练ID
     * @param classId 班级ID
     */
    void queryCoachSureStatus(String coachId, String classId);
}
