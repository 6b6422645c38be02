package com.prisavan.android.teacher.main.presenter.xinyang;

/**
 * Starts a coach sign-in. The reply arrives through IOnXinYangSignUpFinishedListener.
 */
public interface IXinYangSignUpPresenter {

    /**
     * 教练开始签到
     *
     * @param coachId   教练ID
     * @param classId   班级ID
     * @param studentId 学员ID
     */
    void coachClassSureStart(String coachId, String classId, String studentId);

}
