package com.prisavan.android.teacher.main.presenter;

/**
 * Starts the home data request. The result comes back through IOnHomeFinishedListener.
 */
public interface IHomePresenter {

    /**
     * 获取首页数据
     *
     * @param coachId   教练ID
     * @param stuName   学员姓名
     */
    void coachLearnStudent(String coachId, String stuName);
}
