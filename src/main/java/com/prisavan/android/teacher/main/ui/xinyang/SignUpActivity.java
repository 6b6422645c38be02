/*
 * Captures a face photo of the logged-in coach and sends it, Base64-encoded, to the sign-up
 * presenter for checking. Once camera permission is granted, a SurfaceHolder callback opens the
 * last camera on the device and sets up its preview, and the camera is released when the surface
 * is destroyed. The sign button takes a picture from that preview, or opens the picture-selector
 * camera when isCatchError is set. Both paths pass coachId and schoolId, read in initData, to
 * coachClassSureStart. The presenter answers through onResult, where "1" finishes with RESULT_OK
 * and any other non-empty code shows a failure toast.
 */
package com.prisavan.android.teacher.main.ui.xinyang;

import android.Manifest;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.listener.OnPermissionResultListener;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.presenter.xinyang.IXinYangSignUpPresenter;
import com.prisavan.android.teacher.main.presenter.xinyang.XinYangSignUpPresenterImpl;
import com.prisavan.android.teacher.main.view.CircleSurfaceView;
import com.prisavan.android.teacher.main.view.xinyang.IXinYangSignUpView;
import com.prisavan.android.teacher.utils.AppUtil;
import com.prisavan.android.teacher.utils.GlideEngine;
import com.prisavan.android.teacher.utils.PermissionManager;
import com.prisavan.android.teacher.utils.StatusBarUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SignUpActivity extends BaseActivity implements IXinYangSignUpView {

    private CircleSurfaceView circleSurfaceView;
    private Camera mCamera; // 摄像头
    /**
     * Set in start() to the highest camera index. getCameraOri reads it, so it must be set before
     * any orientation is computed.
     */
    private int mCameraId; // 指定摄像头ID
    private Button signBtn;
    private ImageView signSurfaceDefaultIg;

    private IXinYangSignUpPresenter iSignUpPresenter;
    /**
     * coachId and schoolId stay null when no login is stored or its coachId is empty, and both
     * upload paths pass them on as they are.
     */
    private String coachId;
    private String schoolId;
    private ImageView avatar;
    /**
     * Set true when the camera does not open, or setParameters or setPreviewDisplay throws in
     * start(). The sign button then opens the picture-selector camera instead of calling
     * takePicture on a preview that was not set up.
     */
    private boolean isCatchError = false;
    private String signType = "";

    @Override
    protected void initView() {

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);

        // The presenter gets this activity as its view, so its callbacks land in showProgress,
        // hideProgress, showToast and onResult below.
        iSignUpPresenter = new XinYangSignUpPresenterImpl(this);
        circleSurfaceView = findViewById(R.id.sign_surface_view);
        signBtn = findViewById(R.id.sign_btn);
        signSurfaceDefaultIg = findViewById(R.id.sign_surface_default_ig);
        avatar = findViewById(R.id.avatar);
    }

    @Override
    protected void initData() {

        // The header and the ids are filled only when a stored login exists and has a non-empty
        // coachId. Otherwise the layout's default text and avatar stay in place.
        if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
            LoginRsp loginRsp = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
            if (loginRsp.getCoachId() != null && !TextUtils.isEmpty(loginRsp.getCoachId())) {
                coachId = loginRsp.getCoachId();
                schoolId = loginRsp.getSchoolId();
                TextView parentTextview = findViewById(R.id.parent_textview_id);
                parentTextview.setText(loginRsp.getNickName());
                TextView carTypeTextview = findViewById(R.id.parent_textview_phone);
                carTypeTextview.setText("带教车型：" + loginRsp.getTeachpermitted());
                Glide.with(this).load(loginRsp.getCoachPhotoUrl()).transform(new CircleCrop()).into(avatar);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }


    @Override
    protected void initEvent() {

        // If permission is denied, mCamera stays null and isCatchError stays false, so the sign
        // button reaches takePic and does nothing.
        startPermission();

        // 预览设置失败时改用系统相机拍照
        signBtn.setOnClickListener((view) -> {
            if (!isCatchError) {
                takePic();
            } else {
                openCamera();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void startPermission() {
        new PermissionManager(this, new OnPermissionResultListener() {
            @Override
            public void hasPermission() {
                // The placeholder image is hidden and the surface shown before the callback is
                // added, so surfaceCreated, which opens the camera, follows once the surface
                // exists.
                signSurfaceDefaultIg.setVisibility(View.GONE);

                circleSurfaceView.setVisibility(View.VISIBLE);
                startCamera();

            }

            @Override
            public void deniedPermission() {
            }
        }, "相机").checkPermission(new String[]{Manifest.permission.CAMERA});

    }

    //获得照相机方向
    private int getCameraOri(int rotation) {
        // Surface.ROTATION_0 to ROTATION_270 are 0 to 3, so the switch yields the same value as
        // rotation * 90. Any other value keeps that product.
        int degrees = rotation * 90;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        // For the front camera, the sum is negated mod 360 to offset the mirrored preview. For
        // example, orientation 270 with ROTATION_90 gives (270 + 90) % 360 = 0, then (360 - 0) %
        // 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            // For a back camera, degrees is subtracted and 360 is added before the modulo, so the
            // result stays in 0..359. For example, orientation 90 with ROTATION_270 gives (90 -
            // 270 + 360) % 360 = 180.
            result = (info.orientation - degrees + 360) % 360;
        }
        return result;
    }

    /**
     * Runs from surfaceCreated. It opens a camera only when none is held; after stop() released
     * the camera and nulled the field, it reopens on the next surface.
     */
    private void start() {
        if (mCamera == null) {
            // 取最后一个摄像头的ID
            mCameraId = Camera.getNumberOfCameras() - 1;
            // getNumberOfCameras() returns 0 on a device with no camera, which gives -1 here. For
            // example, two cameras give id 1.
            if (mCameraId == -1) {
                ToastUtils.showShort("打开相机失败");
                return;
            }

            if (mCamera == null) {
                try {
                    mCamera = Camera.open(mCameraId);
                } catch (RuntimeException e) {
                    // Held by another app: the sign button falls back to the picture selector.
                    Log.d("paizhape", e.toString());
                    isCatchError = true;
                    return;
                }
            }
        }

        // The display orientation follows the window's rotation at the moment the surface is
        // created.
        mCamera.setDisplayOrientation(getCameraOri(getWindow().getWindowManager()
                .getDefaultDisplay().getRotation()));
        Camera.Parameters parameters = mCamera.getParameters();
        // 设置预览照片的格式
        parameters.setPreviewFormat(ImageFormat.NV21);
        // 设置预览照片的大小
        parameters.setPreviewSize(960, 720);
        // 获取支持聚焦模式
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Focus preference is continuous-picture, then continuous-video, then auto. If none of
        // these is supported, the camera keeps its default mode.
        if (focusModes != null && focusModes.size() > 0) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        try {
            // The flag is cleared before each attempt, so a later start that succeeds brings the
            // sign button back to takePic.
            isCatchError = false;
            mCamera.setParameters(parameters);
            //显示摄像头画面
            mCamera.setPreviewDisplay(circleSurfaceView.getHolder());
            Log.d("paizhape", "xxxxxxxx");
        } catch (Exception e) {
            Log.d("paizhape", e.toString());
            isCatchError = true;
        }
        // This runs whether or not the try block succeeded. Only isCatchError decides which
        // capture path the button uses.
        mCamera.startPreview();
    }

    /**
     * Synchronized on the activity. Clearing the callback, stopping, releasing and then nulling
     * mCamera lets start() open the camera again.
     */
    private void stop() {
        synchronized (SignUpActivity.this) {
            if (mCamera == null) {
                return;
            }
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startCamera() {
        circleSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                start();
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                // When the surface size or format changes, the holder is attached again to the
                // camera that is already open. This does nothing if opening failed.
                if (mCamera != null) {
                    try {
                        Log.d("paizhape", "setPreviewDisplay");
                        mCamera.setPreviewDisplay(holder);
                    } catch (IOException e) {
                        Log.d("paizhap", e.toString());
                    }
                }
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                stop();
            }
        });
    }

    /**
     * Does nothing when no camera is held. The JPEG is handled only in the third callback; the
     * shutter and raw callbacks are empty.
     */
    private void takePic() {
        if (mCamera != null) {
            try {
                // A failed check left the preview stopped, and takePicture needs it running.
                mCamera.startPreview();
                mCamera.takePicture(() -> {

                }, (data, camera) -> {

                }, (data, camera) -> {

                    Log.d("devlog", "takePic onPictureTaken");
                    // The rotation is read again at capture time, so a device turned since start()
                    // gets the angle for its current rotation.
                    int rotation = getCameraOri(getWindow().getWindowManager()
                            .getDefaultDisplay().getRotation());
                    Log.d("takePic", "takePic onPictureTakenrotation-->" + rotation);
                    //压缩图片
                    data = AppUtil.compressPhoto(data, -rotation);
                    if (mCamera != null) {
                        // Freezes the preview while the result is pending; the next tap
                        // restarts it.
                        mCamera.stopPreview();
                    }
                    // NO_WRAP keeps the encoded image on a single line.
                    String base64FileByte = Base64.encodeToString(data, Base64.NO_WRAP);
                    String base64Str = base64FileByte.replace("\r\n", "");
                    // The verdict comes back through onResult.
                    iSignUpPresenter.coachClassSureStart(coachId, schoolId, base64Str);

                });
            } catch (Exception e) {
                // A failure in startPreview or takePicture is only printed, so the user can tap
                // the button again.
                e.printStackTrace();
            }
        }

    }

    /**
     * Fallback path: a system camera capture of exactly one image, compressed and not cropped. The
     * result is encoded from its file.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .imageSpanCount(3)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .minimumCompressSize(100)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // With maxSelectNum(1), only the first entry is read.
                        LocalMedia media = result.get(0);
                        if (media != null) {
                            // The Android Q copy path is preferred. The plain path is used when it
                            // is null or empty.
                            String path = media.getAndroidQToPath();
                            if (path == null || TextUtils.isEmpty(path)) {
                                path = media.getPath();
                            }

                            // Stops any preview still running while the result is pending, as
                            // takePic does.
                            if (mCamera != null) {
                                mCamera.stopPreview();
                            }
                            File file = new File(path);
                            String base64String = AppUtil.encodeFileToBase64(file);
                            String base64Str = base64String.replace("\r\n", "");
                            iSignUpPresenter.coachClassSureStart(coachId, schoolId, base64Str);

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }


    @Override
    public void navigateToHome() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iSignUpPresenter = null;
    }

    @Override
    public void showProgress() {
        showDialog("");
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onResult(String result) {
        Log.d("xinyang", "code--->" + result);
        // A null or empty result is ignored with no message. "1" returns RESULT_OK to the caller,
        // and any other code keeps the activity open for another try.
        if (result != null && !TextUtils.isEmpty(result)) {
           if (result.equals("1")) {
                setResult(RESULT_OK);
                finish();
            } else {
                ToastUtils.showShort("人脸校验不通过");
            }
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
