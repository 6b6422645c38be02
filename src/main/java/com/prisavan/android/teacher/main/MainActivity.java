/*
 * Hosts the main screen, which swaps a home tab and a "me" tab inside one frame and also offers a
 * scan button and an upgrade prompt. initView asks UpgradeManager for an upgrade strategy and
 * turns a non-null answer into an update dialog. It then builds the fragment list and the bottom
 * tabs. The home fragment is chosen once, from the city ID in the stored login user info:
 * XinYangHomeFragment when AppUtil maps that ID to code "0", otherwise AnKangHomeFragment. Each
 * tab switch hides every tagged fragment, then shows the selected one or adds it. Each fragment is
 * tagged with its list index, so later switches find it again instead of adding it twice.
 */
package com.prisavan.android.teacher.main;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.dialog.UpdateDialog;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.ui.ankang.AnKangHomeFragment;
import com.prisavan.android.teacher.main.ui.xinyang.XinYangHomeFragment;
import com.prisavan.android.teacher.me.MeFragment;
import com.prisavan.android.teacher.scan.ScanQrcodeActivity;
import com.prisavan.android.teacher.utils.AppUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.prisavan.android.teacher.utils.StatusBarUtils;
import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.ClientInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.UpgradeManager;
import com.tencent.upgrade.core.UpgradeReqCallbackForUserManualCheck;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    /*底部菜单控件*/
    private ImageView indexIv, meIv;
    private TextView indexTv, meTv;
    private LinearLayout index, me;
    /*fragment的引用,方便状态管理*/
    private List<Fragment> mFragments;
    /*当前选中的fragment的下标*/
    public int fragmentType = 0;
    /*首页fragment*/
    private XinYangHomeFragment xinYangHomeFragment;
    private AnKangHomeFragment anKangHomeFragment;
    /**
     * The most recent update dialog; onResume dismisses it and clears this field.
     */
    private UpdateDialog dialog;
    /**
     * Stays null unless the stored login info has a non-empty city ID; a null value selects the
     * AnKang home fragment.
     */
    private String cityID;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        /**
         * 检查更新
         */
        UpgradeManager.getInstance().checkUpgrade(true, null,
                new UpgradeReqCallbackForUserManualCheck() {
                    @Override
                    public void onReceiveStrategy(UpgradeStrategy upgradeStrategy) {
                        if (upgradeStrategy != null) {
                            ApkBasicInfo apkBasicInfo = upgradeStrategy.getApkBasicInfo();
                            String apkName = "Unknown";
                            if (apkBasicInfo != null && apkBasicInfo.getApkName() != null) {
                                apkName = apkBasicInfo.getApkName();
                            }
                            long apkSize = 0L;
                            if (apkBasicInfo != null) {
                                apkSize = apkBasicInfo.getApkSize();
                            }
                            LogUtil.d(TAG, apkName + "---" + apkSize);
                            ClientInfo clientInfo = upgradeStrategy.getClientInfo();
                            String description = "No description";
                            if (clientInfo != null && clientInfo.getDescription() != null) {
                                description = clientInfo.getDescription();
                            }
                            String verName = "Unknown";
                            if (apkBasicInfo != null && apkBasicInfo.getVersionName() != null) {
                                verName = apkBasicInfo.getVersionName();
                            }
                            // Converts bytes to whole megabytes by integer division, e.g.
                            // 5,767,168 bytes / 1024 / 1024 gives 5 MB; anything under 1 MB, or an
                            // unknown size, shows as 0 MB.
                            long size = 0;
                            if (apkSize > 0) {
                                size = apkSize / 1024 / 1024;
                            }
                            showUpdateDialog(size, description, verName);
                        } else {
                            LogUtil.e(TAG, "UpgradeStrategy is null");
                        }
                    }
                });

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initFragment must run before initBottomTab, because initBottomTab ends with
        // commitAllowingStateLoss(0), which reads mFragments.
        initFragment();
        initBottomTab();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.zxing_barcode_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ScanQrcodeActivity.class));
            }
        });
    }

    /**
     * fragment初始化
     */
    private void initFragment() {
        // The saved login record is read twice, once for the null check and once to use it; a
        // missing record or empty city ID leaves cityID null.
        if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
            LoginRsp loginRsp = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
            if (loginRsp.getCityId() != null && !TextUtils.isEmpty(loginRsp.getCityId())) {
                LogUtil.d(TAG, loginRsp.getCityId());
                cityID = loginRsp.getCityId();
            }
        }
        xinYangHomeFragment = new XinYangHomeFragment();
        anKangHomeFragment = new AnKangHomeFragment();
        mFragments = new ArrayList<>();
        // Only city code "0" selects XinYang; a null cityID or any other code falls through to
        // AnKang. Index 0 is the home tab and index 1 is MeFragment, which matches the positions
        // the tab listeners pass.
        if (cityID != null && "0".equals(AppUtil.getCityCode(cityID))) {
            mFragments.add(xinYangHomeFragment);
        } else {
            mFragments.add(anKangHomeFragment);
        }
        mFragments.add(new MeFragment());
    }

    /**
     * 初始化底部导航控件
     */
    private void initBottomTab() {
        index = findViewById(R.id.index_select);
        me = findViewById(R.id.me_select);
        indexIv = findViewById(R.id.index_pic);
        meIv = findViewById(R.id.me_pic);
        indexTv = findViewById(R.id.index_tv);
        meTv = findViewById(R.id.me_tv);
        // The position passed here is both the index into mFragments and the fragment tag, so it
        // must stay 0 for home and 1 for me.
        index.setOnClickListener(v -> commitAllowingStateLoss(0));

        me.setOnClickListener(v -> commitAllowingStateLoss(1));

        //初始化显示首页
        commitAllowingStateLoss(0);
    }

    /**
     * 切换到指定下标的fragment，使用commitAllowingStateLoss提交
     */
    private void commitAllowingStateLoss(int position) {
        //底部按钮样式切换
        updateBottom(position);
        //隐藏其他fragment
        hideAllFragment();

        //恢复或添加新fragment
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();


        // The tag is the position as a string, e.g. "1" for MeFragment. On the first visit nothing
        // is found and the fragment is added; on later visits it is only shown. The position must
        // be a valid index into mFragments, or get throws.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(position + "");
        if (fragment != null) {
            ft.show(fragment);
        } else {
            ft.add(R.id.frameLayout, mFragments.get(position), position + "");
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, at the cost that this change may not be restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * 切换底部菜单,需要在不同状态下执行不同的图片显示
     */
    private void updateBottom(int position) {
        fragmentType = position;
        // Positions other than 0 and 1 leave the icons and colours unchanged; only fragmentType is
        // updated.
        switch (position) {
            case 0:
                indexIv.setImageResource(R.mipmap.index_press);
                indexTv.setTextColor(Color.parseColor("#ff00cb66"));

                meIv.setImageResource(R.mipmap.me_no_press);
                meTv.setTextColor(Color.parseColor("#ffaaaaaa"));

                break;
            case 1:
                indexIv.setImageResource(R.mipmap.index_no_press);
                indexTv.setTextColor(Color.parseColor("#ffaaaaaa"));

                meIv.setImageResource(R.mipmap.me_press);
                meTv.setTextColor(Color.parseColor("#ff00cb66"));
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏所有fragment
     */
    private void hideAllFragment() {
        // The hide runs in its own transaction, committed before the show/add transaction in
        // commitAllowingStateLoss. Tags that have not been added yet return null and are skipped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initData() {

    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog(long size, String updateContent, String versionName) {
        // The size is shown as whole megabytes with an "MB" suffix, e.g. "5MB", and only the
        // update action starts the download.
        dialog = new UpdateDialog(this)
                .setVersionName(versionName)
                .setUpdateSize(size + "MB")
                .setUpdateContent(updateContent)
                .setUpdateListener(new UpdateDialog.OnUpdateListener() {
                    @Override
                    public void onUpdate() {
                        // 开始下载
                        UpgradeManager.getInstance().startDownload();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // Made non-cancelable before it is shown, so the usual cancel gestures do not close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the activity resumes, any update dialog still open is dismissed and the
        // reference is dropped, so no earlier dialog stays over the screen.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
