package com.prisavan.android.teacher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.prisavan.android.teacher.login.model.LoginModelImpl;
import com.prisavan.android.teacher.login.presenter.IOnLoginFinishedListener;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.network.OkHttpUtil;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;
import okhttp3.Dispatcher;

/**
 * Shared by the tests: the stand-in API server on a free loopback port, the app pointed at it
 * through its own server-address setting, waiting for HTTP answers, and a login.
 */
public final class TestSupport {
    /** Coach of city 3065 (XinYang home) and of another city (AnKang home); password 123456. */
    public static final String XINYANG_PHONE = "13800000001";
    public static final String ANKANG_PHONE = "13900000002";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Starts a fresh server (its data as shipped) and saves its address as the app's server. */
    public static ApiServer startServer() throws java.io.IOException {
        // Port 0 lets the system choose a free port.
        ApiServer server = ApiServer.start(0);
        // Written straight into storage before any activity is built, so the app's first call
        // reaches this server.
        SPUtils.getInstance().put(OkHttpUrl.KEY_BASE_URL, "http://127.0.0.1");
        SPUtils.getInstance().put(OkHttpUrl.KEY_PORT, String.valueOf(server.port()));
        return server;
    }

    /** Points the app at a loopback port where nothing listens; returns the port saved before. */
    public static String pointAtClosedPort() throws java.io.IOException {
        String saved = SPUtils.getInstance().getString(OkHttpUrl.KEY_PORT);
        // The socket is closed on leaving the try block, so nothing listens on the port that is
        // saved.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0)) {
            SPUtils.getInstance().put(OkHttpUrl.KEY_PORT, String.valueOf(closed.getLocalPort()));
        }
        // Callers put this value back to reach the server again.
        return saved;
    }

    /** Waits until the app's HTTP calls are answered and the main looper has run their results. */
    public static void waitForHttp() {
        Dispatcher dispatcher = OkHttpUtil.getInstance(RuntimeEnvironment.getApplication())
                .getClient().dispatcher();
        // Three rounds, because results run on the main looper can start further calls that the
        // next round then waits for. Each round waits up to 10 s and then idles anyway; a timeout
        // does not fail.
        for (int i = 0; i < 3; i++) {
            long end = System.currentTimeMillis() + 10_000;
            // Queued calls count as well as running ones.
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0
                    && System.currentTimeMillis() < end) {
                sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Idles the main looper until the condition holds (work with no handle: Glide, Rx, threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is checked before idling, so one that already holds returns at once.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        // Fails with this message when the 10 s pass without the condition holding.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Logs the coach in through the app's own login model: token and coach are saved. */
    public static void login(String phone) {
        // An array, so the anonymous listener can set it from inside.
        boolean[] done = new boolean[1];
        new LoginModelImpl(RuntimeEnvironment.getApplication()).loginByPassword(phone, PASSWORD,
                new IOnLoginFinishedListener() {
                    @Override public void onUsernameError() { }
                    @Override public void onPasswordError() { }
                    @Override public void onSuccess() { done[0] = true; }
                    // Failure callbacks are ignored; the assert below reports any failure as a
                    // login that did not finish.
                    @Override public void onFail(String msg) { }
                    @Override public void onCodeSuccess() { }
                });
        waitForHttp();
        assertTrue("login of " + phone, done[0]);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set. Later sleeps then return at once, and the waits spin
            // until their deadlines.
            Thread.currentThread().interrupt();
        }
    }
}
