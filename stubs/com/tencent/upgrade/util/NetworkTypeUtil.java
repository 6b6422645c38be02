/*
 * Stand-in for com.tencent.upgrade.util.NetworkTypeUtil (Tencent Shiply upgrade SDK), a service
 * not rebuilt here and not served by any registry reachable here. isConnectWifi() (called
 * without a context by UpgradeDialogActivity) is a real check through ConnectivityManager on the
 * context given to UpgradeManager.init: true when the active network is Wi-Fi; false before init.
 */
package com.tencent.upgrade.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.tencent.upgrade.core.UpgradeManager;

public final class NetworkTypeUtil {

    private NetworkTypeUtil() {
    }

    public static boolean isConnectWifi() {
        Context context = UpgradeManager.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected()
                    && info.getType() == ConnectivityManager.TYPE_WIFI;
        }
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
