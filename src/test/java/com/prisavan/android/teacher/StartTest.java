/*
 * Checks which activity the launcher starts in each case: on a first start, after agreeing, after
 * refusing, and with a saved login, all against a fresh local server. Activities are built one at
 * a time. Results go back to the launcher by hand through receiveResult, because Robolectric does
 * not pass them between the activities it builds. setUp starts the server for each test and
 * tearDown stops it.
 */
package com.prisavan.android.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prisavan.android.teacher.agreement.PrivacyAgreementActivity;
import com.prisavan.android.teacher.login.LoginActivity;
import com.prisavan.android.teacher.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // startServer also saves the server's address, so every activity built afterwards calls
        // this server.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** First start: privacy screen for a result; agreeing leads to login, and is remembered. */
    @Test
    public void firstStartShowsPrivacyThenLogin() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), privacy.getComponent().getClassName());

        PrivacyAgreementActivity agreement = Robolectric.buildActivity(PrivacyAgreementActivity.class, privacy)
                .setup().get();
        agreement.findViewById(R.id.button_true).performClick();
        // Agreeing sets result code 1089, and that same code is passed back to the launcher as the
        // privacy request's result.
        assertEquals(1089, shadowOf(agreement).getResultCode());
        shadowOf(launcher).receiveResult(privacy, 1089, null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Having routed on to login, the launcher finishes itself.
        assertTrue(launcher.isFinishing());

        // A second launcher skips the privacy screen, because the agreement was stored during the
        // first one.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** Refusing the agreement ends the app; a saved login goes straight to the main screen. */
    @Test
    public void refusingEndsTheAppAndSavedLoginOpensMain() {
        ActivityController<LauncherActivity> controller = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent privacy = shadowOf(controller.get()).getNextStartedActivity();
        PrivacyAgreementActivity agreement = Robolectric.buildActivity(PrivacyAgreementActivity.class, privacy)
                .setup().get();
        agreement.findViewById(R.id.button_false).performClick();
        // Whatever code refusing set is handed back. The launcher then finishes without starting
        // anything.
        shadowOf(controller.get()).receiveResult(privacy, shadowOf(agreement).getResultCode(), null);
        assertTrue(controller.get().isFinishing());
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        // Agreeing on the same screen stores the agreement. Together with the login saved by
        // TestSupport.login, the next launcher goes straight past privacy and login to
        // MainActivity.
        agreement.findViewById(R.id.button_true).performClick();
        TestSupport.login(TestSupport.ANKANG_PHONE);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
