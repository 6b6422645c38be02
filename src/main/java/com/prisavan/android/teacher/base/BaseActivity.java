/*
 * Gives activities a shared startup sequence. onCreate tints the status bar, sets the layout a
 * subclass names, and runs the subclass's view, data and event hooks in that order. It then wires
 * an optional back control. A single waiting dialog is built on the first showDialog call, reused
 * after that, and dismissed in onDestroy. Toast and navigation helpers start target activities by
 * class, and getResources resets the configuration to defaults on every call.
 */
package com.prisavan.android.teacher.base;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.utils.StatusBarUtils;

/**
 * @InnerInfo：  创建基Activity
 */
public abstract class BaseActivity  extends AppCompatActivity {
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    private Dialog customDialog;

    private RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setColor(BaseActivity.this, Color.parseColor("#00CB66"));
        setContentView(getLayoutId());
        initView();
        initData();
        initEvent();
        // This runs after setContentView and the subclass hooks, so iv_back is looked up in the
        // finished layout.
        initPublicEvent();
    }
    private void initPublicEvent() {

        back = findViewById(R.id.iv_back);

        // Layouts without an iv_back view skip the listener, and nothing else happens.
        if(null != back){
            back.setOnClickListener(view -> finish());
        }
    }

    /**
     * The first call creates and sizes the dialog and caches it in customDialog. Later calls only
     * show the cached instance, so the layout and WRAP_CONTENT size are applied just once.
     */
    public void showDialog(String message) {
        if (customDialog != null) {
            customDialog.show();
        } else {
            customDialog = new Dialog(this);
            customDialog.setContentView(R.layout.dialog_wait_view);
            // 设置Dialog的宽度和高度
            Window window = customDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // 设置Dialog的宽度
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                // 设置Dialog的高度
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
            }
            // 显示Dialog
            customDialog.show();
        }
    }

    public void dismissDialog() {
        if (customDialog != null && customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes a dialog that is still on screen while this
        // activity's window is being torn down.
        dismissDialog();
        super.onDestroy();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void navigateTo(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    protected void navigateTo(Class<?> targetActivity, Bundle extras) {
        Intent intent = new Intent(this, targetActivity);
        // The extras Bundle is merged into the new intent before the target activity starts.
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Every resource lookup through this activity builds a default Configuration and applies it.
     * Display values such as font scale therefore fall back to defaults instead of following
     * system settings.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }
}
