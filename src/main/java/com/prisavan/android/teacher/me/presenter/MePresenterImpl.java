/*
 * Links the Me view to a MeModelImpl built from the view's context and acts as that model's
 * listener itself. A logout therefore shows progress, then hides it and either navigates or shows
 * a toast.
 */
package com.prisavan.android.teacher.me.presenter;

import com.prisavan.android.teacher.me.model.IMeModel;
import com.prisavan.android.teacher.me.model.MeModelImpl;
import com.prisavan.android.teacher.me.view.IMeView;

/**
 * Presenter of the Me tab: runs the logout and drives the view's progress and result.
 */
public class MePresenterImpl implements IMePresenter, IOnMeFinishedListener {

    private IMeView meView;
    private IMeModel meModel;

    public MePresenterImpl(IMeView meView) {
        this.meView = meView;
        // meView must be non-null at construction, since getActivityContext is called on it before
        // any null check.
        this.meModel = new MeModelImpl(meView.getActivityContext());
    }

    @Override
    public void clearLoginCoachInfo(String coachId) {
        if (meView != null) {
            meView.showProgress();
        }
        meModel.clearLoginCoachInfo(coachId, this);
    }

    @Override
    public void onSuccess() {
        if (meView != null) {
            meView.hideProgress();
            meView.navigateToHome();
        }
    }

    @Override
    public void onFail(String msg) {
        if (meView != null) {
            meView.hideProgress();
            meView.showToast(msg);
        }
    }
}
