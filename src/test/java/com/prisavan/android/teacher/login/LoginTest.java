/*
 * Tests the login screen against a fresh local server: password and SMS-code login, the screen's
 * own input checks, token renewal on returning to the foreground, and the two agreement links.
 * setUp saves the server address before building the activity, so the screen's calls reach that
 * server. Outcomes are read from toasts, from the next started activity, and from the shared
 * preferences where the app keeps its token and coach. answerWithToken checks a saved token by
 * calling the server directly.
 */
package com.prisavan.android.teacher.login;

import static com.prisavan.android.teacher.TestSupport.ANKANG_PHONE;
import static com.prisavan.android.teacher.TestSupport.PASSWORD;
import static com.prisavan.android.teacher.TestSupport.XINYANG_PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.agreement.AgreementActivity;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The activity is built after startServer, so the screen uses the new address.
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Phone + password with the agreement ticked: Main opens, token and coach are saved. */
    @Test
    public void passwordLoginOpensMain() throws IOException {
        type(R.id.et_phone, XINYANG_PHONE);
        type(R.id.et_password, PASSWORD);
        // The login call runs on OkHttp's threads, so waitForHttp must come before any result is
        // checked.
        clickLogin(true);
        TestSupport.waitForHttp();

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The coach is read back from the preference key the app saves it under. City 3065 is the
        // one the server gives this phone.
        LoginRsp coach = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
        assertEquals(XINYANG_PHONE, coach.getTelephoneCode());
        assertEquals("3065", coach.getCityId());
        // A 200 code means the server accepts the saved token on a call that needs a login.
        assertEquals(200, answerWithToken(token()));
    }

    /** A wrong password shows the server's message and saves nothing. */
    @Test
    public void wrongPasswordShowsServerMessage() {
        type(R.id.et_phone, XINYANG_PHONE);
        type(R.id.et_password, "654321");
        clickLogin(true);
        TestSupport.waitForHttp();

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No token was saved by the failed login.
        assertEquals("", token());
    }

    /** The screen's own checks, each once, before anything is sent. */
    @Test
    public void inputChecksStopLoginAndCodeRequest() {
        // The checks are met one at a time, so each click shows the next message: no phone, a
        // ten-digit phone, no password, then the agreement box left unticked.
        clickLogin(false);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "1380000000");
        clickLogin(false);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, XINYANG_PHONE);
        clickLogin(false);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_password, PASSWORD);
        clickLogin(false);
        assertEquals("请先同意隐私协议", ShadowToast.getTextOfLatestToast());

        // tv_captcha switches to code mode, where the code button and the login button check the
        // code-mode phone and code fields.
        login.findViewById(R.id.tv_captcha).performClick();
        login.findViewById(R.id.btn_get_captcha).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_code_phone, XINYANG_PHONE);
        // With a phone entered and the box ticked, login is now stopped only by the missing code.
        clickLogin(true);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        // Waiting first means any request that had been sent would have finished before the test
        // asserts that nothing happened.
        TestSupport.waitForHttp();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", token());
    }

    /** Code mode: request a code (the button counts down), read it from the server, log in. */
    @Test
    public void smsCodeLogin() {
        login.findViewById(R.id.tv_captcha).performClick();
        type(R.id.et_code_phone, ANKANG_PHONE);
        ((CheckBox) login.findViewById(R.id.login_private_btn)).setChecked(true);
        // The server prints each code it sends to standard output, so output is captured around
        // the request.
        String serverLog = captureSystemOut(() -> {
            login.findViewById(R.id.btn_get_captcha).performClick();
            TestSupport.waitForHttp();
        });
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        TextView getCode = login.findViewById(R.id.btn_get_captcha);
        // After one second the button shows 5, a digit and s (for example 59s) and stays disabled.
        // After 60 more seconds the countdown has ended, and the button is back to its first text
        // and enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("5\\ds"));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // The six-digit code is taken from the captured server line for this phone.
        Matcher code = Pattern.compile("SMS code for " + ANKANG_PHONE + ": (\\d{6})").matcher(serverLog);
        assertTrue(serverLog, code.find());
        type(R.id.et_captcha, code.group(1));
        // false here because the box was already ticked above.
        clickLogin(false);
        TestSupport.waitForHttp();

        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ANKANG_PHONE,
                SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class).getTelephoneCode());
        assertFalse(token().isEmpty());
    }

    /** Coming to the foreground with a saved login logs in again: a new token is saved. */
    @Test
    public void comingToForegroundRenewsToken() throws IOException {
        TestSupport.login(XINYANG_PHONE);
        String first = token();
        // Pause and stop, then start again, as when the app goes to the background and comes back.
        controller.pause().stop();
        controller.start();
        TestSupport.waitForHttp();

        String renewed = token();
        // A different token shows that a new login took place, and the server must accept the new
        // token.
        assertNotEquals(first, renewed);
        assertEquals(200, answerWithToken(renewed));
    }

    /** The two links under the login button open the privacy policy and the user agreement. */
    @Test
    public void agreementLinksOpenTheirPages() {
        login.findViewById(R.id.user_private).performClick();
        assertAgreementPage("隐私政策", "agree/coachprivate.html");
        login.findViewById(R.id.user_use_private).performClick();
        assertAgreementPage("用户协议", "agree/coach_user_private.html");
    }

    /**
     * Each link starts AgreementActivity. The activity is built from that intent, and the test
     * checks its title and the URL its WebView last loaded, which is PRIVACY_URL plus the page.
     */
    private void assertAgreementPage(String title, String page) {
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) agreement.findViewById(R.id.agreement_title)).getText().toString());
        assertEquals(Constants.PRIVACY_URL + page,
                shadowOf((WebView) agreement.findViewById(R.id.agreement_content)).getLastLoadedUrl());
    }

    private void type(int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    private void clickLogin(boolean tickAgreement) {
        if (tickAgreement) {
            ((CheckBox) login.findViewById(R.id.login_private_btn)).setChecked(true);
        }
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Reads the token from the shared preferences where the app saves it.
     */
    private static String token() {
        return SPUtils.getInstance().getString("teacher_login_token");
    }

    /** The server's answer code to a call that needs a login, made with the given token. */
    private static int answerWithToken(String token) throws IOException {
        // Posts an empty JSON object to queryCoachSureStatus with the token in a token header, and
        // returns the code field of the JSON answer.
        Request request = new Request.Builder()
                .url(OkHttpUrl.getBaseUrl() + OkHttpUrl.queryCoachSureStatus)
                .header("token", token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{}"))
                .build();
        // A plain new client is used, so the app's own client setup plays no part in the check.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }

    /**
     * Swaps System.out for a buffer while the action runs and restores it in finally, even when
     * the action throws. The captured text is also printed to the real output, then returned.
     */
    private static String captureSystemOut(Runnable action) {
        PrintStream original = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        String text = new String(captured.toByteArray(), StandardCharsets.UTF_8);
        original.print(text);
        return text;
    }
}
