/*
 * Drives the login screen into the address settings screen and checks that an address saved there
 * redirects the app's HTTP calls. Two local API servers run for each test: the one TestSupport
 * starts, whose address the screen shows at first, and a second on a free port that only a saved
 * address can reach. The first server is stopped before logging in, so a MainActivity start proves
 * the login went to the second.
 */
package com.prisavan.android.teacher.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.login.LoginActivity;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.network.OkHttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class UrlSettingTest {
    /**
     * Stopped partway through the test once the new address is saved, so only other can answer the
     * login.
     */
    private ApiServer server;
    private ApiServer other;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Port 0 makes the system pick a free port, which other.port() reads back.
        other = ApiServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
        other.stop();
    }

    /**
     * Six taps on the login logo open the address screen; it shows the saved address, "recover"
     * restores the default, and a saved address is where the next login goes.
     */
    @Test
    public void sixTapsOpenAddressScreenAndSavedAddressIsUsed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Five taps must not be enough: the assertion below fails if the screen opens before the
        // sixth.
        for (int i = 0; i < 5; i++) {
            login.findViewById(R.id.laucher).performClick();
        }
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.laucher).performClick();
        // getNextStartedActivity consumes the recorded start, and that same intent then builds the
        // address screen, so any extras the login screen set reach it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(UrlSettingActivity.class.getName(), intent.getComponent().getClassName());

        UrlSettingActivity screen = Robolectric.buildActivity(UrlSettingActivity.class, intent).setup().get();
        EditText baseUrl = screen.findViewById(R.id.etBaseUrl);
        EditText port = screen.findViewById(R.id.duankou);
        // Host and port are shown in two fields, so the saved address is split between them.
        assertEquals("http://127.0.0.1", baseUrl.getText().toString());
        assertEquals(String.valueOf(server.port()), port.getText().toString());

        // recover stores the default at once, without btnSave, empties the port field, and picUrl
        // follows the stored base with "pic/" appended.
        screen.findViewById(R.id.recover).performClick();
        assertEquals(OkHttpUrl.DEFAULT_BASE_URL, baseUrl.getText().toString());
        assertEquals("", port.getText().toString());
        assertEquals(OkHttpUrl.DEFAULT_BASE_URL, SPUtils.getInstance().getString(OkHttpUrl.KEY_BASE_URL));
        assertEquals(OkHttpUrl.DEFAULT_BASE_URL + "pic/", OkHttpUrl.picUrl);

        // Point the app at the other server and stop the first: the login must reach the other.
        baseUrl.setText("http://127.0.0.1/");
        port.setText(String.valueOf(other.port()));
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving closes the screen, which leaves the user on the still-open login activity.
        assertTrue(screen.isFinishing());
        assertEquals("http://127.0.0.1:" + other.port() + "/pic/", OkHttpUrl.picUrl);
        server.stop();

        ((TextView) login.findViewById(R.id.et_phone)).setText(TestSupport.XINYANG_PHONE);
        ((TextView) login.findViewById(R.id.et_password)).setText(TestSupport.PASSWORD);
        ((CheckBox) login.findViewById(R.id.login_private_btn)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // The login answer arrives asynchronously, so the check for the started activity waits for
        // it first.
        TestSupport.waitForHttp();
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
