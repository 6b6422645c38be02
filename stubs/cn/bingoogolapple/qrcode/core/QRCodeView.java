/*
 * Stand-in for cn.bingoogolapple.qrcode.core.QRCodeView (BGAQRCode-Android), which no registry
 * reachable here serves. Written from ScanQrcodeActivity. The camera is a device: startCamera,
 * startSpotAndShowRect, the flashlight and stopCamera only record their state (readable through
 * the is... getters), no preview runs and no frame is ever spotted. decodeQRCode(path) is real:
 * it reads the image file on a background thread, hands the bitmap to the subclass's decoder and
 * reports the text (null when nothing is found) to the Delegate on the main thread.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class QRCodeView extends FrameLayout {

    private static final String TAG = "QRCodeView";

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraStarted;
    private boolean spotting;
    private boolean flashlightOpened;
    protected BarcodeType barcodeType = BarcodeType.ALL;
    protected Map<?, ?> hintMap;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void setType(BarcodeType type, Map<?, ?> hintMap) {
        this.barcodeType = type == null ? BarcodeType.ALL : type;
        this.hintMap = hintMap;
    }

    /**
     * Empty in this stub, unlike the library, which switches the scan box out of barcode style.
     */
    public void changeToScanQRCodeStyle() {
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void startSpotAndShowRect() {
        cameraStarted = true;
        spotting = true;
        scanBoxView.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        flashlightOpened = true;
    }

    public void closeFlashlight() {
        flashlightOpened = false;
    }

    public void stopCamera() {
        spotting = false;
        flashlightOpened = false;
        cameraStarted = false;
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOpened() {
        return flashlightOpened;
    }

    /** Decodes the image file at path and reports the text to the delegate (null if none). */
    public void decodeQRCode(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        result = processBitmapData(bitmap);
                    }
                } catch (Throwable t) {
                    Log.w(TAG, "decodeQRCode " + path, t);
                }
                final String text = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onScanQRCodeSuccess(text);
                        }
                    }
                });
            }
        }, "qrcode-decode").start();
    }

    /** The decoded text of the bitmap, or null when it holds no code. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
