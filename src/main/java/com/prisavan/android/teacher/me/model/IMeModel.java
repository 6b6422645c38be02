package com.prisavan.android.teacher.me.model;

import com.prisavan.android.teacher.me.presenter.IOnMeFinishedListener;

/**
 * Server calls of the Me tab.
 */
public interface IMeModel {

    /**
     * 退出登录: the server drops the coach's token.
     */
    void clearLoginCoachInfo(String coachId, IOnMeFinishedListener listener);
}
