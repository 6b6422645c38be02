/*
 * Shows an upgrade prompt for an UpgradeStrategy passed in the Intent, and then either reports a
 * cancel or starts the download through UpgradeManager. onCreate builds the UI only on a fresh
 * start with the SDK initialized, and finishes at once otherwise. The positive button works in two
 * steps. In STATE_UPDATE it downloads straight away on Wi-Fi; otherwise it swaps in a mobile-data
 * warning and moves to STATE_CONFIRM_DOWNLOAD, where the next tap downloads. bindViews must run
 * before populateStrategy and bindClickListeners, because both use the view fields it fills.
 */
package com.tencent.upgrade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.shiply.upgradeui.R;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.ReportManager;
import com.tencent.upgrade.core.UpgradeManager;
import com.tencent.upgrade.util.LogUtil;
import com.tencent.upgrade.util.NetworkTypeUtil;
import com.tencent.upgrade.util.SizeUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 升级提示弹窗
 */
public class UpgradeDialogActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "UpgradeDialogActivity";
    private TextView titleView;
    private TextView contentView;
    private TextView positiveButton;
    private ImageView closeButton;

    /**
     * Extra key shared by launchWithStrategy, which writes it, and populateStrategy, which reads
     * it back with getSerializableExtra.
     */
    private static final String EXTRA_STRATEGY = "key_strategy";
    /**
     * Values of state; each one is also the key of its positive-button label in buttonTexts.
     */
    public static final int STATE_UPDATE = 0;
    private static final int STATE_CONFIRM_DOWNLOAD = 2;

    /**
     * Filled in populateStrategy, mapping a state to its button label; for example,
     * STATE_CONFIRM_DOWNLOAD maps to "确定".
     */
    private Map<Integer, String> buttonTexts = new HashMap<>();
    private UpgradeStrategy strategy;
    private int state;

    //携带升级策略参数启动弹窗
    public static void launchWithStrategy(Context context, UpgradeStrategy strategy) {
        Intent intent = new Intent(context, UpgradeDialogActivity.class);
        intent.putExtra(EXTRA_STRATEGY, strategy);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Reached only from the close button; the cancel is reported before the activity finishes.
     */
    private void cancelAndClose() {
        ReportManager.reportCancel();
        finish();
    }

    private void handlePositiveAction() {
        // On Wi-Fi no confirmation is asked. Otherwise the title, content and button text are
        // replaced and state changes, so the next positive tap goes to the STATE_CONFIRM_DOWNLOAD
        // branch of onClick.
        if (NetworkTypeUtil.isConnectWifi()) {
            startDownloadAndClose();
        } else {
            titleView.setText("检测到当前在非Wifi环境");
            contentView.setText("非Wifi环境下载需要消耗流量,是否继续下载?");
            state = STATE_CONFIRM_DOWNLOAD;
            positiveButton.setText(buttonTexts.get(STATE_CONFIRM_DOWNLOAD));
        }
    }

    private void populateStrategy() {
        buttonTexts.put(STATE_UPDATE, "立即更新");
        buttonTexts.put(STATE_CONFIRM_DOWNLOAD, "确定");
        // The strategy and its client info are used right away with no null check. This method
        // runs only from the fresh-start branch of onCreate.
        strategy = (UpgradeStrategy) getIntent().getSerializableExtra(EXTRA_STRATEGY);
        state = STATE_UPDATE;
        titleView.setText(strategy.getClientInfo().getTitle());
        contentView.setText(strategy.getClientInfo().getDescription());
        positiveButton.setText(buttonTexts.get(state));
    }

    private void bindClickListeners() {
        positiveButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void startDownloadAndClose() {
        LogUtil.d(TAG, "start download");
        // The activity finishes right after the download request, so the dialog does not stay open
        // while the download runs.
        UpgradeManager.getInstance().startDownload();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Ignores a tap that arrives after finish has been called, such as a quick second tap, so
        // it cannot report a cancel or start the download a second time.
        if(isFinishing()) {
            LogUtil.d(TAG, "activity is Finishing,onClick return");
            return;
        }
        int id = view.getId();
        if (R.id.upgrade_dialog_close_btn == id) {
            cancelAndClose();
        } else if (R.id.btn_positive == id) {
            // Example: the first tap off Wi-Fi runs handlePositiveAction, which sets
            // STATE_CONFIRM_DOWNLOAD; the second tap then calls startDownloadAndClose.
            switch (state) {
                case STATE_UPDATE:
                    handlePositiveAction();
                    break;
                case STATE_CONFIRM_DOWNLOAD:
                    startDownloadAndClose();
                    break;
                default:
                    break;

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null savedInstanceState means the activity is being recreated. Together with this
        // flag, it decides whether the UI is built.
        boolean sdkInitialed = UpgradeManager.getInstance().hasInitialedOrNot();
        LogUtil.d(TAG,"onCreate savedInstanceState = "+savedInstanceState+",sdkInitialed = "+sdkInitialed);
        // Activity被重建或SDK未初始化时直接finish
        if (savedInstanceState == null && sdkInitialed) {
            //设置窗口背景透明
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setContentView(R.layout.layout_upgrade_dialog);
            bindViews();
            populateStrategy();
            bindClickListeners();
        } else {
            // No content view is set on this path, so no views are bound and onClick never runs.
            finish();
        }
    }

    @Override
    public void onStart() {
        Window window = getWindow();
        if (window != null) {
            // The width is fixed at 270dp, converted for the device (for example 810 px at density
            // 3.0), and the height wraps the content. The dialog shape drawable replaces the
            // transparent background that onCreate set.
            int width = SizeUtil.dp2px(this, 270.0F);
            window.setBackgroundDrawableResource(R.drawable.dcl_upgrade_shape_dialog);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        super.onStart();
    }

    /**
     * Fills the four view fields that populateStrategy and bindClickListeners use right
     * afterwards.
     */
    private void bindViews() {
        setContentView(R.layout.layout_upgrade_dialog);
        closeButton = findViewById(R.id.upgrade_dialog_close_btn);
        titleView = findViewById(R.id.upgrade_title);
        contentView = findViewById(R.id.upgrade_content);
        positiveButton = findViewById(R.id.btn_positive);
    }

}
