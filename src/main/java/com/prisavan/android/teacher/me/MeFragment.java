/*
 * Builds a profile screen. It shows the app version and the coach record saved in SPUtils, and
 * wires buttons for logout, a manual upgrade check, a hidden URL-settings entry,
 * EnsureTimeActivity, about and the privacy page. setUpView binds the widgets and creates a
 * presenter that is given this fragment as its IMeView, and setUpData then fills those widgets and
 * attaches listeners. Logout is handed to the presenter, while upgrade checks call UpgradeManager
 * directly and end in an UpdateDialog or a toast.
 */
package com.prisavan.android.teacher.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.agreement.AgreementActivity;
import com.prisavan.android.teacher.base.BaseFragment;
import com.prisavan.android.teacher.dialog.UpdateDialog;
import com.prisavan.android.teacher.login.LoginActivity;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.ui.xinyang.EnsureTimeActivity;
import com.prisavan.android.teacher.me.presenter.IMePresenter;
import com.prisavan.android.teacher.me.presenter.MePresenterImpl;
import com.prisavan.android.teacher.me.view.IMeView;
import com.prisavan.android.teacher.utils.AppUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.ClientInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.UpgradeManager;
import com.tencent.upgrade.core.UpgradeReqCallbackForUserManualCheck;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MeFragment extends BaseFragment implements IMeView {

    private static final String TAG = "MeFragment";

    /**
     * Set to null in onDestroyView, so a logout tap arriving after the view is gone is silently
     * skipped by the null check in the listener.
     */
    private IMePresenter iMePresenter = null;
    /**
     * Kept as a field so onResume can dismiss a dialog that is still showing.
     */
    private UpdateDialog dialog;

    private TextView versionTV;
    private TextView nickName;
    private TextView driverSchool;
    private TextView carType;
    private ImageView avatar;

    // 连续点击计数，满 6 次打开地址设置页
    private int developerTapCount=0;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.me_fragment;
    }

    @Override
    protected void setUpView() {
        // setUpData reads every one of these widget fields, so they must be bound before it runs,
        // or its setText calls would hit null.
        iMePresenter = new MePresenterImpl(this);
        versionTV = getContentView().findViewById(R.id.tv_version);
        nickName = getContentView().findViewById(R.id.tv_username);
        driverSchool = getContentView().findViewById(R.id.tv_school);
        carType = getContentView().findViewById(R.id.car_type);
        avatar = getContentView().findViewById(R.id.avatar);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        iMePresenter = null;
    }

    @Override
    protected void setUpData() {
        versionTV.setText("v" + AppUtil.getVersionName(getContext()));

        // The record saved under this key is read again on each use rather than cached. If it is
        // absent, every label keeps its layout default.
        if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
            LoginRsp bean = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
            // Each field is applied only when it is non-empty, so a blank nickname, school or
            // permit leaves the existing text untouched.
            if (bean.getNickName() != null && !TextUtils.isEmpty(bean.getNickName())) {
                LogUtil.d(TAG, bean.getNickName());
                nickName.setText(bean.getNickName());
            }
            if (bean.getSchoolName() != null && !TextUtils.isEmpty(bean.getSchoolName())) {
                LogUtil.d(TAG, bean.getSchoolName());
                driverSchool.setText(bean.getSchoolName());
            }
            if (bean.getTeachpermitted() != null && !TextUtils.isEmpty(bean.getTeachpermitted())) {
                LogUtil.d(TAG, bean.getTeachpermitted());
                carType.setText(bean.getTeachpermitted());
            }
            if (bean.getCoachPhotoUrl() != null && !TextUtils.isEmpty(bean.getCoachPhotoUrl())) {
                LogUtil.d(TAG, bean.getCoachPhotoUrl());
                // Glide ties the load to this fragment and crops the photo into a circle before
                // putting it into the avatar view.
                Glide.with(this).load(bean.getCoachPhotoUrl()).transform(new CircleCrop()).into(avatar);
            }
            // The EnsureTimeActivity entry is shown only when the city code for the stored city id
            // equals "0". Otherwise it keeps its layout visibility.
            if (bean.getCityId() != null && "0".equals(AppUtil.getCityCode(bean.getCityId()))) {
                getContentView().findViewById(R.id.yiquerenxueshi).setVisibility(View.VISIBLE);
            }

        }

        getContentView().findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout needs both a stored record and a non-empty coach id; if either is
                // missing, the tap does nothing and shows no message.
                if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
                    LoginRsp bean = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
                    if (bean.getCoachId() != null && !TextUtils.isEmpty(bean.getCoachId())) {
                        LogUtil.d(TAG, bean.getCoachId());
                        if (iMePresenter != null) {
                            iMePresenter.clearLoginCoachInfo(bean.getCoachId());
                        }
                    }
                }
            }
        });

        getContentView().findViewById(R.id.check_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用接口主动检测升级
                UpgradeManager.getInstance().checkUpgrade(true, null, new UpgradeReqCallbackForUserManualCheck() {
                    @Override
                    public void onReceiveStrategy(UpgradeStrategy strategy) {
                        // A null strategy is only logged, so the user sees no feedback in that
                        // case.
                        if (strategy != null) {
                            //拿到strategy后就可以弹窗提示用户升级
                            ApkBasicInfo apkBasicInfo = strategy.getApkBasicInfo();
                            // Missing package info falls back to "Unknown", a size of 0 and "No
                            // description", so the dialog always receives non-null text.
                            String apkName = (apkBasicInfo != null && apkBasicInfo.getApkName() != null) ? apkBasicInfo.getApkName() : "Unknown";
                            long apkSize = (apkBasicInfo != null) ? apkBasicInfo.getApkSize() : 0;
                            LogUtil.d(TAG, apkName + "---" + apkSize);
                            ClientInfo clientInfo = strategy.getClientInfo();
                            String updateContent = (clientInfo != null && clientInfo.getDescription() != null) ? clientInfo.getDescription() : "No description";
                            String versionName = (apkBasicInfo != null && apkBasicInfo.getVersionName() != null) ? apkBasicInfo.getVersionName() : "Unknown";
                            // Integer division truncates to whole megabytes: 15,728,640 bytes
                            // gives 15, and any package under 1,048,576 bytes is shown as 0MB.
                            long apkSizeMB = (apkSize > 0) ? apkSize / 1024 / 1024 : 0;
                            showUpdateDialog(apkSizeMB, updateContent, versionName);
                        } else {
                            LogUtil.e(TAG, "UpgradeStrategy is null");
                        }
                    }
                    //没拿到strategy的处理方法
                    @Override
                    public void onReceivedNoStrategy() {
                        ToastUtils.showShort("当前已经是最新版本");
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        ToastUtils.showShort("检查更新失败：" + errorMessage);
                    }
                });
            }
        });

        getContentView().findViewById(R.id.daijiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count lives on the fragment instance and has no time limit. On the sixth
                // tap, even with pauses between taps, it resets to 0 and opens UrlSettingActivity.
                developerTapCount++;
                if (developerTapCount >=6){
                    developerTapCount=0;
                    startActivity(new Intent(getActivity(), UrlSettingActivity.class));
                }
            }
        });

        getContentView().findViewById(R.id.yiquerenxueshi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), EnsureTimeActivity.class));
            }
        });

        getContentView().findViewById(R.id.about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });

        getContentView().findViewById(R.id.yinsizhengce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AgreementActivity.class);
                intent.putExtra("customTitle","隐私政策");
                // A relative path is passed as customUrl and resolved by AgreementActivity, which
                // receives the page title through customTitle.
                String url = "agree/coachprivate.html";
                intent.putExtra("customUrl", url);
                startActivity(intent);
            }
        });
    }

    private void showUpdateDialog(long updateSize, String updateContent, String versionName) {
        // Each call builds a new dialog and overwrites the field, so onResume only ever dismisses
        // the most recent one.
        dialog = new UpdateDialog(getActivity())
                .setVersionName(versionName)
                .setUpdateSize(updateSize +"MB")
                .setUpdateContent(updateContent)
                .setUpdateListener(new UpdateDialog.OnUpdateListener() {
                    @Override
                    public void onUpdate() {
                        UpgradeManager.getInstance().startDownload();//开始下载
                    }
                    @Override
                    public void onCancel() {

                    }
                });
        // Because it is not cancelable, back presses and outside taps do not close the dialog, and
        // the user has to answer through its own buttons.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any update dialog still open when the fragment resumes is closed and the reference
        // cleared, so a later check builds a fresh one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showProgress() {
        // The progress dialog is shown with an empty message.
        showDialog("");
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void navigateToHome() {
        // All stored preferences and the saved login record are wiped before the login screen
        // opens, so a later setUpData finds no user.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().removeBean(getActivity(), "teacher_login_userinfo");

        startActivity(new Intent(getActivity(), LoginActivity.class));
        // finish removes the current activity from the back stack so Back does not return here; it
        // is guarded because the fragment may already be detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
