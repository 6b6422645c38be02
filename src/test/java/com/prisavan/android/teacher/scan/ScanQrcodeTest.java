/*
 * Tests the QR scanner screen: opening it from the main screen, the camera permission answer, the
 * flashlight toggle, and decoding a QR code from an image picked in the album. Permission prompts
 * are answered by answerPermission, which feeds the last recorded request back into
 * onRequestPermissionsResult. Album picks skip the picker UI. pick hands the picker's static
 * result listener a LocalMedia for a PNG that qrImage or blankImage wrote to the cache directory.
 * It then waits for the decoding thread to end before the outcome is read.
 */
package com.prisavan.android.teacher.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.webview.SignWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import apiserver.ApiServer;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

@RunWith(RobolectricTestRunner.class)
public class ScanQrcodeTest {
    /**
     * Nothing listens on port 1, and nothing has to: the URL is only encoded, decoded and
     * compared. Its path holds /scanCode, which decides whether the sign page opens.
     */
    private static final String SIGN_URL = "http://127.0.0.1:1/h5/scanCode?recordId=3020";

    /** Main's scan button opens the scanner; it asks for the camera, then scans; light toggles. */
    @Test
    public void scanButtonAsksForCameraStartsScanningAndTogglesLight() throws Exception {
        // Only this test needs a server, because it reaches the scanner through a logged-in
        // MainActivity.
        ApiServer server = TestSupport.startServer();
        try {
            TestSupport.login(TestSupport.ANKANG_PHONE);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // MainActivity's startup requests finish before the scan button is tapped.
            TestSupport.waitForHttp();
            main.findViewById(R.id.zxing_barcode_scanner).performClick();
            Intent scan = shadowOf(main).getNextStartedActivity();
            assertEquals(ScanQrcodeActivity.class.getName(), scan.getComponent().getClassName());

            ScanQrcodeActivity activity = Robolectric.buildActivity(ScanQrcodeActivity.class, scan).setup().get();
            ZXingView zxing = activity.findViewById(R.id.zxingview);
            // The camera stays off until the permission answer arrives.
            assertFalse(zxing.isCameraStarted());
            answerPermission(activity, Manifest.permission.CAMERA, true);
            assertTrue(zxing.isCameraStarted());
            // isSpotting shows that decoding runs, not only the preview.
            assertTrue(zxing.isSpotting());

            activity.findViewById(R.id.iv_open_light).performClick();
            assertTrue(zxing.isFlashlightOpened());
            activity.findViewById(R.id.iv_open_light).performClick();
            assertFalse(zxing.isFlashlightOpened());
        } finally {
            server.stop();
        }
    }

    /** Refusing the camera: a toast names it, and the scanner stays off. */
    @Test
    public void refusedCameraIsToldAndScannerStaysOff() {
        // The activity is built without a start intent. Its permission request is recorded during
        // setup, where answerPermission finds it.
        ScanQrcodeActivity activity = Robolectric.buildActivity(ScanQrcodeActivity.class).setup().get();
        answerPermission(activity, Manifest.permission.CAMERA, false);
        assertEquals("相机权限被拒绝，扫描二维码不可用", ShadowToast.getTextOfLatestToast());
        assertFalse(((ZXingView) activity.findViewById(R.id.zxingview)).isCameraStarted());
    }

    /**
     * "From album" opens the picture selector; the picked image is decoded: an image without a
     * code and a code of another address are ignored, a "/scanCode" address opens the sign page.
     */
    @Test
    public void albumQrCodeOpensSignPageOthersIgnored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so no prompt stands between the tap and the
        // picker start that the test expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScanQrcodeActivity activity = Robolectric.buildActivity(ScanQrcodeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.iv_open_gally).performClick();
        // Runs any work the tap posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // The selector library keeps its result callback in a static field, and pick calls it in
        // place of a real choice.
        assertNotNull(PictureSelectionConfig.listener);

        // Neither pick may finish the activity or start another: an image without a code and a
        // code whose address lacks /scanCode are both dropped.
        pick(blankImage(app), true);
        pick(qrImage(app, "https://other.example/page?id=1"), true);
        assertFalse(activity.isFinishing());
        assertNull(shadow.getNextStartedActivity());

        // A matching code finishes the scanner and passes the decoded text unchanged to
        // SignWebActivity in the url extra.
        pick(qrImage(app, SIGN_URL), true);
        assertTrue(activity.isFinishing());
        Intent sign = shadow.getNextStartedActivity();
        assertEquals(SignWebActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(SIGN_URL, sign.getStringExtra("url"));

        // Below Android 10 the picker gives the path alone.
        pick(qrImage(app, SIGN_URL), false);
        assertEquals(SIGN_URL, shadow.getNextStartedActivity().getStringExtra("url"));
    }

    /** The picker's answer as it reaches the activity; waits for the decoding thread's report. */
    private static void pick(File image, boolean androidQ) {
        // Both paths name the same file; androidQ only decides whether the Android 10 path is set.
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setAndroidQToPath(androidQ ? image.getPath() : null);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // Decoding runs on a thread named qrcode-decode. Once no thread of that name is alive, its
        // result can only be waiting on the main looper, which the idle below runs.
        TestSupport.waitUntil(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> "qrcode-decode".equals(t.getName())));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answerPermission(ScanQrcodeActivity activity, String permission, boolean grant) {
        // Only the latest request is checked, and only its first permission.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("permission asked", request);
        assertEquals(permission, request.requestedPermissions[0]);
        if (grant) {
            // The grant is also recorded on the shadow application, so later permission checks
            // agree with the answer.
            shadowOf(activity.getApplication()).grantPermissions(permission);
        }
        // The answer is a one-entry result array that matches the first requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File qrImage(Application app, String text) throws Exception {
        // ZXing's writer gives a 300 by 300 matrix, quiet zone included. It is copied pixel by
        // pixel: black where a bit is set, white elsewhere.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file name comes from the text's hash, so each text gets its own file and a repeated
        // text overwrites it, as SIGN_URL does here.
        return save(app, bitmap, "qr" + text.hashCode() + ".png");
    }

    private static File blankImage(Application app) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // An all-white bitmap has no finder patterns, so decoding it finds no code.
        bitmap.eraseColor(Color.WHITE);
        return save(app, bitmap, "blank.png");
    }

    private static File save(Application app, Bitmap bitmap, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the modules decode exactly as drawn; Android ignores the quality
            // value 100 for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
