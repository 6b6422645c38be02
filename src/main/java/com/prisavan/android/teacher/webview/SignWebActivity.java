/*
 * Web screen that reuses EasyWebActivity's toolbar and bridge setup but loads the page named by
 * the url Intent extra. Each return to the foreground after the first calls the page's
 * viewWillAppear function. It also holds helpers that open the camera through PictureSelector and
 * that open the system location settings for a result.
 */
package com.prisavan.android.teacher.webview;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * 签到
 */
public class SignWebActivity extends EasyWebActivity {
    private static final String TAG = SignWebActivity.class.getSimpleName();

    /**
     * Kept apart from 1001, the code onActivityResult closes on, so coming back from location
     * settings leaves this screen open.
     */
    private static final int OPEN_LOCATION_SERVICE_REQUEST_CODE = 1002;

    /**
     * These fields are separate from EasyWebActivity's private fields of the same names, so values
     * the parent sets in onCreate, such as its HIDE_TITLE_BAR flag, are not seen here.
     */
    private ImageView toolbar_back;


    private TextView mTitleTextView;
    private Toolbar mToolbar;
    private String imagePreview = "";

    private String isRefresh;
    private String backPageNum;

    private boolean mHideTitleBar;
    private boolean resumeActive;



    //选择图片
    private void openAndroidCamera() {
        // Opens the camera for a single photo, with cropping and compression enabled before the
        // callback runs.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(3)// 每行显示个数
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)
                .isCompress(true)// 是否压缩
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // maxSelectNum(1) limits the result to one item, so only index 0 is read.
                        LocalMedia localMedia = result.get(0);
                        if (localMedia != null) {
                            // getAndroidQToPath is tried first, and the plain path is used when it
                            // is null or empty.
                            String path = localMedia.getAndroidQToPath();
                            if (path == null || TextUtils.isEmpty(path)) {
                                path = localMedia.getPath();
                            }

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // resumeActive is false on the first onResume, so viewWillAppear runs only when the screen
        // comes back, for example after returning from the camera, and not on the initial load.
        if (resumeActive && mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs("viewWillAppear");
        }
        resumeActive = true;
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    @Override
    public void reload() {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().reload();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This override reads this class's own mHideTitleBar, while the super call applies the
        // parent's flag taken from the Intent.
        if (mHideTitleBar && hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected String getUrl() {
        // Unlike the parent's fixed page, the address comes from the url extra and is null when
        // that extra is missing.
        return getIntent().getStringExtra("url");
    }

    @Override
    public void back(){
        if (mAgentWeb != null && !mAgentWeb.back()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }



    @Override
    public void handleBack() {
        if (!TextUtils.isEmpty(backPageNum)) {
            int pageCount = Integer.parseInt(backPageNum);
            WebActivityManager.getInstance().back(pageCount, TextUtils.equals("1", isRefresh));
        } else {
            back();
            finish();
        }
    }




    //开启定位服务
    private void performOpenPhoneLocationService() {
        // 转到手机设置界面，用户设置GPS
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result arrives in onActivityResult under code 1002, which goes to the parent and
        // does not close the screen.
        startActivityForResult(intent, OPEN_LOCATION_SERVICE_REQUEST_CODE); // 设置完成后返回到原来的界面
    }


    private void requestLocation() {
    }
}
