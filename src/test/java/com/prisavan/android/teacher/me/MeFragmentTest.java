/*
 * Robolectric tests of the Me tab, the fragment tagged "1" in MainActivity, each run against a
 * fresh ApiServer. openMeTab logs in the given phone, builds MainActivity, taps me_select and
 * idles the looper; me() then finds views inside that fragment only. The tests cover the saved
 * profile for a coach of each city, logout when the server answers and when it does not, the
 * update check through UpgradeManager, and the About, privacy and server-address entries.
 */
package com.prisavan.android.teacher.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.agreement.AgreementActivity;
import com.prisavan.android.teacher.dialog.UpdateDialog;
import com.prisavan.android.teacher.login.LoginActivity;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.main.ui.xinyang.EnsureTimeActivity;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.utils.Constants;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The Me tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    /**
     * The preference key that holds the login token; logout tests read it before and after.
     */
    private static final String TOKEN_KEY = "teacher_login_token";
    private ApiServer server;
    /**
     * Set by openMeTab; a second call replaces it with a new activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // No login here: each test chooses its coach through openMeTab.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs the coach in, opens Main and taps the "me" tab. */
    private void openMeTab(String phone) {
        TestSupport.login(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitForHttp();
        main.findViewById(R.id.me_select).performClick();
        TestSupport.waitForHttp();
        // 200 ms lets the tab switch and its layout finish before views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A view of the Me tab (the home tab's rows reuse some of its ids). */
    private View me(int id) {
        // Lookups are scoped to this fragment's view because rows of the home tab reuse some of
        // the same ids.
        return main.getSupportFragmentManager().findFragmentByTag("1").getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) me(id)).getText().toString();
    }

    private String nextStarted() {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /** The saved coach's profile; "已确认学时" only for a city-3065 coach, where it opens the records. */
    @Test
    public void showsSavedCoachAndConfirmedHoursOnlyForCity3065() {
        openMeTab(TestSupport.ANKANG_PHONE);
        assertEquals("李明", text(R.id.tv_username));
        assertEquals("安康顺通驾校", text(R.id.tv_school));
        assertEquals("C2", text(R.id.car_type));
        assertEquals("v1.0.0", text(R.id.tv_version));
        // Glide keeps its pending request under this tag; the test relies on the request's string
        // form naming the loaded URL, and passes that string as the failure message.
        Object avatarRequest = me(R.id.avatar).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(avatarRequest), String.valueOf(avatarRequest).contains("coach_1002.jpg"));
        // The entry stays hidden for this coach, who is not in city 3065.
        assertEquals(View.GONE, me(R.id.yiquerenxueshi).getVisibility());

        // A second login replaces the saved coach, and a new MainActivity is built for him.
        openMeTab(TestSupport.XINYANG_PHONE);
        assertEquals("王建国", text(R.id.tv_username));
        assertEquals(View.VISIBLE, me(R.id.yiquerenxueshi).getVisibility());
        me(R.id.yiquerenxueshi).performClick();
        assertEquals(EnsureTimeActivity.class.getName(), nextStarted());
    }

    /** Logout: the server ends the token, every saved value is wiped and the login screen opens. */
    @Test
    public void logoutWipesSavedDataAndEndsToken() throws Exception {
        openMeTab(TestSupport.ANKANG_PHONE);
        String oldToken = SPUtils.getInstance().getString(TOKEN_KEY);
        // A token has to exist before logout, so the empty value checked later shows it was wiped.
        assertFalse(oldToken.isEmpty());

        me(R.id.btn_login).performClick();
        TestSupport.waitForHttp();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
        assertEquals("", SPUtils.getInstance().getString(TOKEN_KEY));
        assertNull(SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class));
        // The saved base URL is wiped as well, not only the token and the user info.
        assertEquals("", SPUtils.getInstance().getString(OkHttpUrl.KEY_BASE_URL));

        // A raw OkHttp call made outside the app with the old token; the server's code 401 shows
        // the token was ended on the server too.
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/" + OkHttpUrl.coachLearnStudent)
                .header("token", oldToken)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}"))
                .build();
        // try-with-resources closes the response body after it is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":401"));
        }
    }

    /** A logout the server cannot take is reported, and the coach stays logged in. */
    @Test
    public void failedLogoutShowsToastAndKeepsLogin() {
        openMeTab(TestSupport.ANKANG_PHONE);
        // With the server stopped, the logout request fails, and the app must keep its saved
        // state.
        server.stop();
        me(R.id.btn_login).performClick();
        TestSupport.waitForHttp();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("退出登录失败"));
        // null means no activity was started, so the login screen did not open.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(SPUtils.getInstance().getString(TOKEN_KEY).isEmpty());
    }

    /** Check for update: "latest" without a new version; with one the dialog, and OK downloads. */
    @Test
    public void checkForUpdate() {
        openMeTab(TestSupport.ANKANG_PHONE);
        me(R.id.check_version).performClick();
        // idle() runs the work the click posted, so the toast exists when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // With no strategy set, the manager reports that there is no newer version.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());

        ApkBasicInfo apk = new ApkBasicInfo();
        apk.setApkName("teacher.apk");
        // 8 × 1024 × 1024 = 8388608 bytes, which the dialog shows as 8MB in the assertion below.
        apk.setApkSize(8L * 1024 * 1024);
        apk.setVersionName("1.2.0");
        ClientInfo client = new ClientInfo();
        client.setDescription("新增人脸签到");
        UpgradeStrategy strategy = new UpgradeStrategy();
        strategy.setApkBasicInfo(apk);
        strategy.setClientInfo(client);
        // Setting a strategy on the shared manager makes the next check find a new version and
        // show UpdateDialog.
        UpgradeManager.getInstance().setStrategy(strategy);
        me(R.id.check_version).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The version name is shown with a "v" prefix after the size.
        assertEquals("更新大小：8MB   更新版本：v1.2.0",
                ((TextView) dialog.findViewById(R.id.tv_update_size)).getText().toString());
        assertEquals("新增人脸签到", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        dialog.findViewById(R.id.ok).performClick();
        // OK asks UpgradeManager for exactly one download.
        assertEquals(1, UpgradeManager.getInstance().getDownloadRequestCount());
    }

    /** About page (version, back closes), privacy page, and six taps opening the server address. */
    @Test
    public void aboutPrivacyAndServerAddressEntries() {
        openMeTab(TestSupport.ANKANG_PHONE);
        me(R.id.about).performClick();
        Intent aboutIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), aboutIntent.getComponent().getClassName());
        // The About screen is built from the recorded intent, because Robolectric does not start
        // it.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.about_version_tv)).getText().toString());
        about.findViewById(R.id.back_iv).performClick();
        assertTrue(about.isFinishing());

        me(R.id.yinsizhengce).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("customTitle"));
        assertEquals("agree/coachprivate.html", privacy.getStringExtra("customUrl"));
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, privacy).setup().get();
        // The WebView loads Constants.PRIVACY_URL joined with the customUrl extra checked above.
        assertEquals(Constants.PRIVACY_URL + "agree/coachprivate.html",
                shadowOf((WebView) agreement.findViewById(R.id.agreement_content)).getLastLoadedUrl());

        // Taps are counted: five taps start nothing, and the sixth opens UrlSettingActivity.
        for (int i = 0; i < 5; i++) {
            me(R.id.daijiao).performClick();
        }
        assertNull(shadowOf(main).getNextStartedActivity());
        me(R.id.daijiao).performClick();
        assertEquals(UrlSettingActivity.class.getName(), nextStarted());
    }
}
