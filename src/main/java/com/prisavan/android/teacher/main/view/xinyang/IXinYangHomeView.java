package com.prisavan.android.teacher.main.view.xinyang;

import android.content.Context;

import com.prisavan.android.teacher.main.response.TrainingRecord;

import java.util.List;

/**
 * Callbacks for the xinyang home screen, which also reports typed results and saved confirmations.
 */
public interface IXinYangHomeView {

    Context getActivityContext();

    void showProgress();

    void hideProgress();

    void showToast(String errMsg);

    void navigateToHome(List<TrainingRecord> pageList);

    /**
     * Reports an outcome identified by a string type.
     */
    void onResult(String signType);

    void save(String message);
}
