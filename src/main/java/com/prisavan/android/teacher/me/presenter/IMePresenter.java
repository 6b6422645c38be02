package com.prisavan.android.teacher.me.presenter;

/**
 * Actions of the Me tab; results come back through IOnMeFinishedListener.
 */
public interface IMePresenter {

    /**
     * 退出登录
     *
     * @param coachId 教练ID
     */
    void clearLoginCoachInfo(String coachId);
}
