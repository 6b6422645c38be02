/*
 * Drives MainActivity under Robolectric against a local ApiServer. Each test logs in as the AnKang
 * coach first and stops the server afterwards. startMain builds and sets up the activity, then
 * waits for its HTTP calls so the home screen has its data before anything is asserted. The tests
 * cover three things: the bottom tabs (fragments tagged "0" and "1", with their icons and
 * colours), the keep-screen-on flag and the scanner button, and the upgrade dialog, which appears
 * only once UpgradeManager holds a strategy. strategy builds that input, and shownUpdateDialog,
 * iconOf and colorOf read back what the screen shows.
 */
package com.prisavan.android.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.dialog.UpdateDialog;
import com.prisavan.android.teacher.main.ui.ankang.AnKangHomeFragment;
import com.prisavan.android.teacher.me.MeFragment;
import com.prisavan.android.teacher.scan.ScanQrcodeActivity;
import com.tencent.upgrade.bean.ApkBasicInfo;
import com.tencent.upgrade.bean.ClientInfo;
import com.tencent.upgrade.bean.UpgradeStrategy;
import com.tencent.upgrade.core.UpgradeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Created in setUp and stopped in tearDown, so no test sees another test's server.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The AnKang phone decides which home fragment MainActivity shows; the first test asserts
        // it is AnKangHomeFragment.
        TestSupport.login(TestSupport.ANKANG_PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without this wait, assertions could run before the home fragment's HTTP responses have
        // been applied.
        TestSupport.waitForHttp();
        return main;
    }

    /** A strategy as the update server would offer it (the stand-in takes it from the test). */
    static UpgradeStrategy strategy(long size, String version, String text) {
        // The APK size is given in bytes; the dialog turns it into megabytes, as traced in
        // upgradeCheckOnOpen.
        ApkBasicInfo apk = new ApkBasicInfo();
        apk.setApkName("teacher.apk");
        apk.setApkSize(size);
        apk.setVersionName(version);
        ClientInfo client = new ClientInfo();
        client.setTitle("发现新版本");
        client.setDescription(text);
        UpgradeStrategy strategy = new UpgradeStrategy();
        strategy.setApkBasicInfo(apk);
        strategy.setClientInfo(client);
        return strategy;
    }

    /** The update dialog now on screen, or null. */
    static UpdateDialog shownUpdateDialog() {
        // ShadowDialog lists every dialog shown during the test, including ones later dismissed,
        // so isShowing keeps only the live one; the first match is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog && dialog.isShowing()) {
                return (UpdateDialog) dialog;
            }
        }
        return null;
    }

    private static int iconOf(MainActivity main, int id) {
        // The shadow of the drawable records the resource it was created from, so tests compare
        // R.mipmap ids instead of bitmaps.
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int colorOf(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getCurrentTextColor();
    }

    /** Home tab first (AnKang home for this coach); "me" and back switch fragments, icons, colours. */
    @Test
    public void bottomTabsSwitchFragmentsIconsAndColours() {
        MainActivity main = startMain();
        // Each fragment is added under its tab index as its tag: "0" for home, "1" for me.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        assertTrue(home instanceof AnKangHomeFragment);
        assertTrue(home.isVisible());
        assertEquals(R.mipmap.index_press, iconOf(main, R.id.index_pic));
        assertEquals(R.mipmap.me_no_press, iconOf(main, R.id.me_pic));
        // The selected tab's label uses the green colour and the other uses the grey; the two swap
        // on each switch below.
        assertEquals(Color.parseColor("#ff00cb66"), colorOf(main, R.id.index_tv));
        assertEquals(Color.parseColor("#ffaaaaaa"), colorOf(main, R.id.me_tv));

        main.findViewById(R.id.me_select).performClick();
        // Lets any requests started by the tab switch finish before the new fragment is checked.
        TestSupport.waitForHttp();
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(me instanceof MeFragment);
        assertTrue(me.isVisible());
        // Switching hides the previous fragment rather than removing it, so the same home instance
        // can come back.
        assertTrue(home.isHidden());
        assertEquals(R.mipmap.index_no_press, iconOf(main, R.id.index_pic));
        assertEquals(R.mipmap.me_press, iconOf(main, R.id.me_pic));
        assertEquals(Color.parseColor("#ffaaaaaa"), colorOf(main, R.id.index_tv));
        assertEquals(Color.parseColor("#ff00cb66"), colorOf(main, R.id.me_tv));

        main.findViewById(R.id.index_select).performClick();
        TestSupport.waitForHttp();
        assertTrue(home.isVisible());
        assertTrue(me.isHidden());
        // Exactly two fragments after switching back shows the existing ones are reused rather
        // than a new one being added on each click.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        assertEquals(R.mipmap.index_press, iconOf(main, R.id.index_pic));
    }

    /** The screen stays on, and the scan button opens the QR scanner. */
    @Test
    public void keepsScreenOnAndScanButtonOpensScanner() {
        MainActivity main = startMain();
        // The window flags are a bitmask, so a nonzero AND means FLAG_KEEP_SCREEN_ON is set.
        assertNotEquals(0, main.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        main.findViewById(R.id.zxing_barcode_scanner).performClick();
        assertEquals(ScanQrcodeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Upgrade check on open: nothing without a new version; with one the dialog, OK downloads. */
    @Test
    public void upgradeCheckOnOpen() {
        // First launch with no strategy set: no update dialog may appear.
        startMain();
        assertNull(shownUpdateDialog());

        // 15 * 1024 * 1024 + 5 bytes is displayed as "15MB", so the size is shown in whole
        // megabytes and the extra 5 bytes are dropped.
        UpgradeManager.getInstance().setStrategy(strategy(15 * 1024 * 1024 + 5, "2.1.0", "修复了若干问题"));
        // A second MainActivity runs the check on open again, this time finding the strategy.
        startMain();
        UpdateDialog dialog = shownUpdateDialog();
        assertTrue("update dialog shown", dialog != null);
        assertEquals("更新大小：15MB   更新版本：v2.1.0",
                ((TextView) dialog.findViewById(R.id.tv_update_size)).getText().toString());
        assertEquals("修复了若干问题",
                ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        // The count goes from 0 to 1 on OK, so one click requests exactly one download.
        assertEquals(0, UpgradeManager.getInstance().getDownloadRequestCount());
        dialog.findViewById(R.id.ok).performClick();
        assertEquals(1, UpgradeManager.getInstance().getDownloadRequestCount());
        // Once the download starts, the progress bar takes the place of the button row.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.popup_progressbar).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.button).getVisibility());
    }
}
