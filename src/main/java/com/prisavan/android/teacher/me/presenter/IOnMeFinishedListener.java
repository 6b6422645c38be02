package com.prisavan.android.teacher.me.presenter;

/**
 * Results of the Me tab's requests.
 */
public interface IOnMeFinishedListener {

    /** The server logged the coach out. */
    void onSuccess();

    /** The logout failed; msg is shown to the user. */
    void onFail(String msg);
}
