/*
 * Tests the app's WebView pages: SignWebActivity and its base EasyWebActivity, the script bridge
 * they register as AndroidBridge, WebActivityManager's stack of open pages, and JsInteration,
 * which turns page messages into Handler messages. signPage builds a page with a url extra.
 * webView finds its WebView among the container's children. bridge fetches the object registered
 * on the shadow WebView, so calls are made as page script would make them.
 */
package com.prisavan.android.teacher.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.login.response.LoginRsp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Any URL works: the shadow WebView only records it and loads nothing.
     */
    private static final String URL = "https://app.example/h5/scanCode?recordId=3020";

    @Before
    public void setUp() {
        // The manager is a process-wide singleton: pages of earlier tests are left out.
        WebActivityManager.getInstance().getActivityList().clear();
    }

    private static ActivityController<SignWebActivity> signPage(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignWebActivity.class)
                .putExtra("url", url);
        return Robolectric.buildActivity(SignWebActivity.class, intent).setup();
    }

    /**
     * The container is searched for its first WebView child; a page without one fails the test.
     */
    private static WebView webView(EasyWebActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) {
                return (WebView) container.getChildAt(i);
            }
        }
        throw new AssertionError("no WebView in the page");
    }

    private static EasyWebActivity.AndroidBridge bridge(EasyWebActivity activity) {
        // Returns the object the activity registered on its WebView under the name AndroidBridge.
        return (EasyWebActivity.AndroidBridge) shadowOf(webView(activity)).getJavascriptInterface("AndroidBridge");
    }

    /** The sign page loads its URL; the page reads the logged-in coach and closes itself with "back". */
    @Test
    public void signPageLoadsUrlGivesCoachDataAndClosesOnBack() throws Exception {
        ApiServer server = TestSupport.startServer();
        try {
            // The server is needed only for the login call; the stored login outlives the server,
            // and that stored login is all the page reads.
            TestSupport.login(TestSupport.XINYANG_PHONE);
        } finally {
            server.stop();
        }
        SignWebActivity activity = signPage(URL).get();
        assertEquals(URL, shadowOf(webView(activity)).getLastLoadedUrl());

        // The login is read back from shared preferences and compared field by field with what the
        // bridge hands the page.
        LoginRsp coach = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
        JsonObject data = JsonParser.parseString(bridge(activity).getMobileData()).getAsJsonObject();
        // The coach id reaches the page as recordId and the token as studentToken.
        assertEquals(coach.getCoachId(), data.get("recordId").getAsString());
        assertEquals(coach.getToken(), data.get("studentToken").getAsString());
        assertEquals(coach.getSchoolId(), data.get("schoolId").getAsString());
        // Rules out both sides being empty, which would let the token comparison pass trivially.
        assertFalse(coach.getToken().isEmpty());

        // A message other than back leaves the page open.
        bridge(activity).sendMessage("openAndroidCamera");
        assertFalse(activity.isFinishing());
        bridge(activity).sendMessage("back");
        assertTrue(activity.isFinishing());
    }

    /** Without a saved login the page gets "" from getMobileData. */
    @Test
    public void mobileDataIsEmptyWithoutLogin() {
        // Without a url extra the page loads its built-in default address, and with no saved login
        // the bridge gives "".
        EasyWebActivity activity = Robolectric.buildActivity(EasyWebActivity.class).setup().get();
        assertEquals("https://app.example/index.html", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("", bridge(activity).getMobileData());
    }

    /** The toolbar's back arrow goes back in the page's history, and closes when there is none. */
    @Test
    public void toolbarBackGoesBackThenCloses() {
        SignWebActivity activity = signPage(URL).get();
        ShadowWebView web = shadowOf(webView(activity));
        // The shadow reports whatever history state is set, which drives both branches of the back
        // arrow.
        web.setCanGoBack(true);
        activity.findViewById(R.id.web_toolbar_back).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        activity.findViewById(R.id.web_toolbar_back).performClick();
        // Still 1: with no history the arrow finishes the page instead of calling goBack.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    /** viewWillAppear is called on the page when the activity comes back, not on its first start. */
    @Test
    public void viewWillAppearOnResumeAgain() {
        ActivityController<SignWebActivity> controller = signPage(URL);
        ShadowWebView web = shadowOf(webView(controller.get()));
        // Nothing is evaluated on the first resume.
        assertNull(web.getLastEvaluatedJavascript());
        // A full trip to the background and back; only this second resume sends viewWillAppear()
        // to the page.
        controller.pause().stop().restart().start().resume();
        assertEquals("viewWillAppear()", web.getLastEvaluatedJavascript());
    }

    /** back(n, refresh) closes the top n pages and reloads the one below only when asked. */
    @Test
    public void managerClosesPagesAndReloadsTheOneBelow() {
        // Each page joins the manager when it is set up, in creation order; the clear in setUp
        // leaves only these four.
        List<SignWebActivity> pages = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            pages.add(signPage(URL + i).get());
        }
        // back(1, false) closes index 3 and leaves index 2 open and not reloaded.
        WebActivityManager.getInstance().back(1, false);
        assertTrue(pages.get(3).isFinishing());
        assertFalse(pages.get(2).isFinishing());
        assertEquals(0, shadowOf(webView(pages.get(2))).getReloadInvocations());

        // back(2, true) closes indices 2 and 1 and reloads index 0 once, which leaves one page.
        WebActivityManager.getInstance().back(2, true);
        assertTrue(pages.get(2).isFinishing());
        assertTrue(pages.get(1).isFinishing());
        assertFalse(pages.get(0).isFinishing());
        assertEquals(1, shadowOf(webView(pages.get(0))).getReloadInvocations());
        assertEquals(1, WebActivityManager.getInstance().getSize());
    }

    /** The page's messages become handler messages: back, get and landscapeRight; others none. */
    @Test
    public void jsInterationTurnsMessagesIntoHandlerMessages() {
        List<Message> got = new ArrayList<>();
        // Each message is copied with obtain, because the looper recycles the original after
        // handleMessage returns.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(Message.obtain(msg));
            }
        };
        JsInteration js = new JsInteration(handler);
        js.sendMessage(JSConstant.JS_OACTION_ACTION_VALUE.JS_OACTION_BACK);
        js.sendMessage(JSConstant.JS_OACTION_ACTION_VALUE.JS_OACTION_GETVALUE);
        js.sendMessage(JSConstant.JS_OACTION_ACTION_VALUE.JS_ACTION_LANDSCAPERIGHT);
        // Back with extra text and an unknown action produce no handler message, so exactly three
        // arrive.
        js.sendMessage("showLog back");
        js.sendMessage("unknown");
        // Runs the queued messages, so handleMessage has seen them before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, got.size());
        assertEquals(JSConstant.JS_OACTION_BACK_INT, got.get(0).what);
        // what holds the JSConstant code and obj the action name as the page sent it.
        assertEquals("back", got.get(0).obj);
        assertEquals(JSConstant.JS_OACTION_GET_INT, got.get(1).what);
        assertEquals("get", got.get(1).obj);
        assertEquals(JSConstant.JS_ACTION_LANDSCAPERIGHT, got.get(2).what);
        assertEquals("landscapeRight", got.get(2).obj);
    }
}
