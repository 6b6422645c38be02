/*
 * Callbacks a home screen implements so logic can get a context, toggle progress, show messages
 * and deliver a HomeStudentList list.
 */
package com.prisavan.android.teacher.main.view;

import android.content.Context;

import com.prisavan.android.teacher.main.response.HomeStudentList;

import java.util.List;

public interface IHomeView {

    Context getActivityContext();

    void showProgress();

    void hideProgress();

    void showToast(String errMsg);

    void navigateToHome(List<HomeStudentList> pageList);

}
