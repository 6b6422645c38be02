/*
 * Runs a QR-code scanning screen on a ZXingView and opens SignWebActivity for codes whose text
 * contains "/scanCode". Each onStart asks for camera permission, first through PermissionManager
 * and then through RxPermissions, and only then starts the preview and QR-only recognition. onStop
 * stops the camera and onDestroy releases the view. The gallery button follows the same two-step
 * permission path for storage, lets the user pick one image with PictureSelector, and decodes it
 * through the same ZXingView. The decoded text then reaches onScanQRCodeSuccess through the
 * delegate set in initEvent, just as a camera scan does.
 */
package com.prisavan.android.teacher.scan;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.listener.OnPermissionResultListener;
import com.prisavan.android.teacher.utils.GlideEngine;
import com.prisavan.android.teacher.utils.PermissionManager;
import com.prisavan.android.teacher.utils.StatusBarUtils;
import com.prisavan.android.teacher.webview.SignWebActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class ScanQrcodeActivity extends BaseActivity implements QRCodeView.Delegate{

    /**
     * Assigned in initView; every callback and lifecycle method here uses it, so initView must
     * have run before any of them.
     */
    private ZXingView zxingview;
    private TextView openFlashlight;
    private TextView openGally;

    /**
     * Flashlight state kept here instead of being read from the view; it starts false, so the
     * first tap turns the light on.
     */
    private boolean isLightOpened = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Any result containing "/scanCode" anywhere is accepted and passed whole as the "url"
        // extra. Other results, including empty ones, are dropped without any message to the user.
        if(result != null && !TextUtils.isEmpty(result) && result.contains("/scanCode")){
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), SignWebActivity.class);
            intent.putExtra("url", result);
            startActivity(intent);
            // Finishing removes the scanner from the back stack, so Back from the web page does
            // not return here; onStop then turns the camera off.
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Toggles a low-light hint at the end of the scan box tip. The contains check keeps
        // repeated dark callbacks from appending it more than once. For example, tip "X" becomes
        // "X" plus the hint when dark, stays the same on a second dark call, and is cut back to
        // "X" once it is bright again.
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the hint's index also drops any text that follows it.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("打开相机出错");
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        zxingview = findViewById(R.id.zxingview);
        openFlashlight = findViewById(R.id.iv_open_light);
        openGally = findViewById(R.id.iv_open_gally);
    }

    @Override
    protected void initEvent() {
        openFlashlight.setOnClickListener(v -> {
            // The flag is flipped before branching, so it records the state the tap is asking for.
            isLightOpened = !isLightOpened;
            if (isLightOpened) {
                zxingview.openFlashlight();
            } else {
                zxingview.closeFlashlight();
            }
        });
        zxingview.setDelegate(this);
        openGally.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the hasPermission path does anything. It then runs a second runtime request
                // through RxPermissions and opens the gallery only if that request is granted.
                // deniedPermission is empty, so a refusal there leaves the screen unchanged.
                new PermissionManager(ScanQrcodeActivity.this, new OnPermissionResultListener() {
                    @Override
                    public void hasPermission() {
                        RxPermissions rxPermissions = new RxPermissions(ScanQrcodeActivity.this);
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe((granted)->{
                                    if(granted){
                                        openGally();
                                    }else{
                                        ToastUtils.showShort("权限被拒绝");
                                    }
                                });
                    }

                    @Override
                    public void deniedPermission() {

                    }
                },"扫描相册二维码")
                        .checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        });
    }

    private void openGally() {
        // Shows images only, with no camera entry and no cropping, and compression turned on.
        // Minimum and maximum selection are both 1, so onResult receives exactly one item.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(false)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        LocalMedia mSelectMedia = result.get(0);
                        if (mSelectMedia != null){
                            // Prefers the Android Q copy path and falls back to getPath when that
                            // is empty.
                            String finalPath = mSelectMedia.getAndroidQToPath();
                            if (TextUtils.isEmpty(finalPath)) {
                                finalPath = mSelectMedia.getPath();
                            }
                            // The decoded text is delivered to onScanQRCodeSuccess, so a gallery
                            // QR code goes through the same "/scanCode" check as a camera scan.
                            zxingview.decodeQRCode(finalPath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                });
    }

    /**
     * Called from every onStart, so returning to the screen asks for permission again and restarts
     * the camera that onStop shut down.
     */
    private void requestCamera(){
        new PermissionManager(ScanQrcodeActivity.this, new OnPermissionResultListener() {
            @Override
            public void hasPermission() {
                // requestPermission
                RxPermissions rxPermissions = new RxPermissions(ScanQrcodeActivity.this);
                rxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe((granted)->{
                            if(granted){
                                zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                                zxingview.changeToScanQRCodeStyle();
                                // Limits recognition to QR codes, with no extra hint map.
                                zxingview.setType(BarcodeType.ONLY_QR_CODE, null);
                                zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
                            }else{
                                ToastUtils.showShort("权限被拒绝");
                            }
                        });
            }

            @Override
            public void deniedPermission() {

            }
        },"扫描二维码")
                .checkPermission(new String[]{Manifest.permission.CAMERA});
    }

    @Override
    protected void onStart() {
        super.onStart();
        requestCamera();
    }

    @Override
    protected void onStop() {
        // Stopping the preview here pairs with the restart in onStart and frees the camera while
        // the screen is hidden.
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

}
