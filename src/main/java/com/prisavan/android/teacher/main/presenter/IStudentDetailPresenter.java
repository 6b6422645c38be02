package com.prisavan.android.teacher.main.presenter;

/**
 * Starts the detail request. All filters, including the date range, are passed to the model as
 * plain strings and are not checked here.
 */
public interface IStudentDetailPresenter {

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
    void coachLearnStudentInfo(String studentId, String coachId, String schoolId, String queryTerm, String beginDate, String endDate);
}
