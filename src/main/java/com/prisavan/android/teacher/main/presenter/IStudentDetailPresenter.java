package com.prisavan.android.teacher.main.presenter;

/**
 * Starts the detail request. All filters, including the date, are passed to the model as
 * plain strings and are not checked here.
 */
public interface IStudentDetailPresenter {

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
    void coachLearnStudentInfo(String date, String pageNo, String pageSize, String studentId, String subject, String coachSure);
}
