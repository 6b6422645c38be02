/*
 * Exercises the upgrade screens of the upgrade UI library: the dialog's Wi-Fi and mobile-data
 * branches and its close button, and the page that loads an upgrade URL in a WebView. setNetwork
 * fakes the active network's transport first. launchDialog then starts the dialog from the
 * application context, as the app does. Each test taps buttons and reads the download and cancel
 * counters that the upgrade manager and report manager expose.
 */
package com.prisavan.android.teacher.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.shiply.upgradeui.R;
import com.tencent.upgrade.bean.ClientInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.ReportManager;
import com.tencent.upgrade.core.UpgradeManager;
import com.tencent.upgrade.ui.UpgradeActiveActivity;
import com.tencent.upgrade.ui.UpgradeDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The upgrade UI (UpgradeDialogActivity, UpgradeActiveActivity) launched from the app's context. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeUiTest {

    /**
     * Replaces the active network's capabilities with a single transport, so the dialog's Wi-Fi
     * check sees exactly that type.
     */
    private static void setNetwork(int transport) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Launches the dialog as the app would, from the application context. */
    private static UpgradeDialogActivity launchDialog() {
        ClientInfo client = new ClientInfo();
        client.setTitle("发现新版本 v2.0.0");
        client.setDescription("全新界面");
        UpgradeStrategy strategy = new UpgradeStrategy();
        strategy.setClientInfo(client);
        Application app = RuntimeEnvironment.getApplication();
        // The start comes from an Application, not an Activity, which is why the intent must carry
        // FLAG_ACTIVITY_NEW_TASK, as checked below.
        UpgradeDialogActivity.launchWithStrategy(app, strategy);
        // The shadow application records the start instead of performing it, so the activity is
        // then built from that same intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UpgradeDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return Robolectric.buildActivity(UpgradeDialogActivity.class, intent).setup().get();
    }

    private static String text(UpgradeDialogActivity dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Shows the strategy's title and text; on Wi-Fi "update now" starts the download and closes. */
    @Test
    public void showsStrategyAndDownloadsOnWifi() {
        setNetwork(NetworkCapabilities.TRANSPORT_WIFI);
        UpgradeDialogActivity dialog = launchDialog();
        assertEquals("发现新版本 v2.0.0", text(dialog, R.id.upgrade_title));
        assertEquals("全新界面", text(dialog, R.id.upgrade_content));
        assertEquals("立即更新", text(dialog, R.id.btn_positive));

        dialog.findViewById(R.id.btn_positive).performClick();
        // A count of 1 means the tap asked for the download once, with no confirmation step on
        // Wi-Fi.
        assertEquals(1, UpgradeManager.getInstance().getDownloadRequestCount());
        assertTrue(dialog.isFinishing());
    }

    /** Off Wi-Fi it asks first and downloads on the second tap; closing reports a cancel. */
    @Test
    public void asksOffWifiAndCloseReportsCancel() {
        setNetwork(NetworkCapabilities.TRANSPORT_CELLULAR);
        UpgradeDialogActivity dialog = launchDialog();
        // On cellular the first tap downloads nothing and keeps the dialog open. It turns the
        // title, text and button into a confirmation in the same views.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(0, UpgradeManager.getInstance().getDownloadRequestCount());
        assertFalse(dialog.isFinishing());
        assertEquals("检测到当前在非Wifi环境", text(dialog, R.id.upgrade_title));
        assertEquals("非Wifi环境下载需要消耗流量,是否继续下载?", text(dialog, R.id.upgrade_content));
        assertEquals("确定", text(dialog, R.id.btn_positive));
        // A second tap on the same button, now the confirm button, starts the download.
        dialog.findViewById(R.id.btn_positive).performClick();
        assertEquals(1, UpgradeManager.getInstance().getDownloadRequestCount());
        assertTrue(dialog.isFinishing());

        // A fresh dialog: closing it adds one cancel report and leaves the download count at the 1
        // from the confirm above.
        UpgradeDialogActivity second = launchDialog();
        second.findViewById(R.id.upgrade_dialog_close_btn).performClick();
        assertEquals(1, ReportManager.getCancelReportCount());
        assertEquals(1, UpgradeManager.getInstance().getDownloadRequestCount());
        assertTrue(second.isFinishing());
    }

    /** launchWithUrl opens the page that loads the URL. */
    @Test
    public void activePageLoadsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        // Started from the application context, like the dialog.
        UpgradeActiveActivity.launchWithUrl(app, "https://app.example/upgrade/active.html");
        Intent intent = shadowOf(app).getNextStartedActivity();
        UpgradeActiveActivity page = Robolectric.buildActivity(UpgradeActiveActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("https://app.example/upgrade/active.html", shadowOf(webView).getLastLoadedUrl());
        // The page's WebView must also run scripts.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
