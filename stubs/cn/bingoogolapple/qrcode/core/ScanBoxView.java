/*
 * Stand-in for cn.bingoogolapple.qrcode.core.ScanBoxView (BGAQRCode-Android), which no registry
 * reachable here serves. The scan frame drawn over the camera preview: here it only holds the
 * tip text that ScanQrcodeActivity reads and rewrites, and is shown while spotting.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {

    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
    }
}
