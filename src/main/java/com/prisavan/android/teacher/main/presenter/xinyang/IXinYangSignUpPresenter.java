package com.prisavan.android.teacher.main.presenter.xinyang;

/**
 * Starts a coach sign-in. The reply arrives through IOnXinYangSignUpFinishedListener.
 */
public interface IXinYangSignUpPresenter {

    /**
     * 教练开始签到
     *
     * @param coachId   教练ID
     * @param schoolId  驾校ID
     * @param photo     签到照片
     */
    void coachClassSureStart(String coachId, String schoolId, String photo);

}
