/*
 * The same callback shape as IHomeView, except that the list handed to navigateToHome holds
 * StudentDetail items.
 */
package com.prisavan.android.teacher.main.view;

import android.content.Context;

import com.prisavan.android.teacher.main.response.StudentDetail;

import java.util.List;

public interface ISchoolDetailView {

    Context getActivityContext();

    void showProgress();

    void hideProgress();

    void showToast(String errMsg);

    void navigateToHome(List<StudentDetail> pageList);

}
