/*
 * Stand-in for cn.bingoogolapple.qrcode.zxing.ZXingView (BGAQRCode-Android), which no registry
 * reachable here serves. The scanner view of activity_qrcode (constructors for XML inflation).
 * Decoding is real, with the served zxing core: the bitmap's pixels go through
 * RGBLuminanceSource to QRCodeReader (ONLY_QR_CODE) or MultiFormatReader (ALL).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String processBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (hintMap != null) {
            for (Map.Entry<?, ?> entry : hintMap.entrySet()) {
                if (entry.getKey() instanceof DecodeHintType) {
                    hints.put((DecodeHintType) entry.getKey(), entry.getValue());
                }
            }
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");

        Reader reader = barcodeType == BarcodeType.ONLY_QR_CODE
                ? new QRCodeReader() : new MultiFormatReader();
        Result result = decode(reader, new BinaryBitmap(new HybridBinarizer(source)), hints);
        if (result == null) {
            result = decode(reader, new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
        }
        return result == null ? null : result.getText();
    }

    private static Result decode(Reader reader, BinaryBitmap bitmap, Map<DecodeHintType, Object> hints) {
        try {
            return reader.decode(bitmap, hints);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
