/*
 * Robolectric tests of SignUpActivity, the photo sign-in screen, each run against its own
 * ApiServer with the XinYang coach logged in. setUp grants the camera permission and registers one
 * front camera under id 0. open() then builds the screen and fires its preview surface callbacks
 * by hand. Three Camera shadows, each picked per test through @Config, model three devices: one
 * whose preview cannot attach, one that only takes a photo while a preview runs, and one whose
 * camera cannot be opened. Outcomes are read from the activity's result code, its finishing state,
 * the latest toast and the next activity it started.
 */
package com.prisavan.android.teacher.main.xinyang;

import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.ui.xinyang.SignUpActivity;
import com.prisavan.android.teacher.network.OkHttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    /**
     * Gives each test fresh files to hand to the picture selector's result listener; JUnit deletes
     * them after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown, so no test sees another test's server.
     */
    private ApiServer server;

    /** A device whose camera opens but cannot show its preview. */
    @Implements(Camera.class)
    public static class NoPreviewCamera extends ShadowCamera {
        /**
         * Attaching the preview surface throws, so the screen never gets a running preview and
         * must use another way to take the photo, as previewFailureUsesPictureSelectorCamera
         * expects.
         */
        @Implementation
        @Override
        protected void setPreviewDisplay(SurfaceHolder holder) {
            throw new RuntimeException("preview not available");
        }
    }

    /** A device camera: a photo needs a running preview. */
    @Implements(Camera.class)
    public static class StrictCamera extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpeg) {
            // isPreviewing is ShadowCamera's own preview state. In
            // failedUploadIsToldAndRetrySignsIn, the second tap can only reach RESULT_OK if the
            // preview is running again after the first photo; otherwise this throws.
            if (!isPreviewing()) {
                throw new RuntimeException("takePicture failed");
            }
            super.takePicture(shutter, raw, jpeg);
        }
    }

    /** A device whose camera another app holds. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        /**
         * Only the static open(int) is replaced, so every attempt to open a camera by id fails as
         * it does when another app holds it.
         */
        @Implementation
        protected static Camera open(int cameraId) {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server; the login on the next line runs against it.
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.XINYANG_PHONE);
        // The permission is granted before any activity is built, so the screen opens the camera
        // without asking; cameraRefusedLeavesNoPreview reverses this with denyPermissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        // The only registered camera sits at id 0, which photoFromPreviewSignsIn checks as the
        // last opened id.
        ShadowCamera.addCameraInfo(0, front);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen and lets its preview surface come up, as the window does on a device. */
    private static SignUpActivity open() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        SurfaceView preview = activity.findViewById(R.id.sign_surface_view);
        // Robolectric's SurfaceView never creates a surface on its own. The callbacks the screen
        // registered on the fake holder are therefore called here; without them no preview would
        // start, and StrictCamera would refuse every photo.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        return activity;
    }

    /** Preview on the camera, take the photo, upload it: the server accepts it -> RESULT_OK. */
    @Test
    public void photoFromPreviewSignsIn() {
        SignUpActivity activity = open();
        assertEquals("王建国", text(activity.getWindow().getDecorView(), R.id.parent_textview_id));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_surface_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_surface_default_ig).getVisibility());
        // Confirms that the screen opened the registered front camera.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        activity.findViewById(R.id.sign_btn).performClick();
        // The photo upload runs over HTTP; the result code is only set once the server's answer
        // comes back.
        TestSupport.waitForHttp();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** The upload fails (no server): the failure is told, and the next tap takes a photo again. */
    @Test
    @Config(shadows = StrictCamera.class)
    public void failedUploadIsToldAndRetrySignsIn() throws Exception {
        SignUpActivity activity = open();
        // The returned value is written back under OkHttpUrl.KEY_PORT before the retry, which
        // points the app at the live server again.
        String port = TestSupport.pointAtClosedPort();
        activity.findViewById(R.id.sign_btn).performClick();
        TestSupport.waitForHttp();
        // Only the prefix is checked, because the rest of the message depends on the connection
        // error.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));

        SPUtils.getInstance().put(OkHttpUrl.KEY_PORT, port);
        activity.findViewById(R.id.sign_btn).performClick();
        TestSupport.waitForHttp();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The camera is held by another app: the button opens the picture selector's camera. */
    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraUsesPictureSelectorCamera() {
        SignUpActivity activity = open();
        // The picker ignores an open within 800 ms of the last, an earlier test's too.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        activity.findViewById(R.id.sign_btn).performClick();
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Preview failed: the button opens the picture selector's camera; a non-image is refused, a photo signs in. */
    @Test
    @Config(shadows = NoPreviewCamera.class)
    public void previewFailureUsesPictureSelectorCamera() throws Exception {
        SignUpActivity activity = open();
        activity.findViewById(R.id.sign_btn).performClick();
        // getNextStartedActivity only records the intent and starts nothing, so the test answers
        // in the selector's place through its listener below.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.luck.picture.lib.PictureSelectorCameraEmptyActivity",
                camera.getComponent().getClassName());

        // The picker answers with the file it took.
        File notAPhoto = folder.newFile("blank.jpg");
        Files.write(notAPhoto.toPath(), "no face here".getBytes(StandardCharsets.UTF_8));
        // PictureSelectionConfig.listener is the static callback that was set when the selector
        // camera opened; calling onResult delivers a taken file as the selector would.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(notAPhoto)));
        TestSupport.waitForHttp();
        assertEquals("人脸校验不通过", ShadowToast.getTextOfLatestToast());
        // A refused file leaves the screen open, so the same listener can deliver a second file.
        assertFalse(activity.isFinishing());

        File photo = folder.newFile("face.jpg");
        // XinYangFlow.jpeg() writes a decodable 16x16 JPEG, which the server accepts where the
        // text file was refused.
        Files.write(photo.toPath(), XinYangFlow.jpeg());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media(photo)));
        TestSupport.waitForHttp();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Camera permission refused: no preview, a toast names the permission. */
    @Test
    public void cameraRefusedLeavesNoPreview() {
        // This overrides the grant from setUp, so the screen requests the permission during
        // setup().
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the test delivers a denial with the
        // request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("相机权限被拒绝，相机不可用", ShadowToast.getTextOfLatestToast());
        // With no camera, the default image stays in place of the preview.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_surface_default_ig).getVisibility());
    }

    /**
     * Only the path is set on the selector result handed to the listener.
     */
    private static LocalMedia media(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        return media;
    }
}
