package com.prisavan.android.teacher.me.presenter;

/**
 * Clicks from a student row of the expandable student list, handled by the hosting screen.
 */
public interface ClickEventInterface {

    /** The phone button was tapped; the adapter has already started the call. */
    void callPhone();

    /** The row's refresh button was tapped: reload the list. */
    void refreshData();
}
