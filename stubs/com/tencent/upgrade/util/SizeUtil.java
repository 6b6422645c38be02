/*
 * Stand-in for com.tencent.upgrade.util.SizeUtil (Tencent Shiply upgrade SDK), a service not
 * rebuilt here and not served by any registry reachable here. dp2px: density-independent pixels
 * to pixels on the context's display, rounded.
 */
package com.tencent.upgrade.util;

import android.content.Context;

public final class SizeUtil {

    private SizeUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
