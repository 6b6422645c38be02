package com.prisavan.android.teacher.me.presenter;

/**
 * Clicks from a record row of the XinYang hours-confirmation list.
 */
public interface XinYangClickEventInterface {

    /** The phone button was tapped; the adapter has already started the call. */
    void callPhone();

    /** Agree to the record with this id. */
    void agree(String id);

    /** Reject the record with this id. */
    void disAgree(String id);
}
