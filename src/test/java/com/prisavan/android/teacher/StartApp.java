/*
 * Runs the whole app in one JUnit run, so it can be started from a plain main method. The server
 * address is saved through the settings screen's own fields and save button before the launcher is
 * built, so later HTTP calls go to the local server. From the launcher, run follows each activity
 * that the current screen started and builds it from the very intent it was given. Results and
 * logins are handed on by hand where a login is given. The last screen reached is then printed and
 * drawn.
 */
package com.prisavan.android.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prisavan.android.teacher.me.UrlSettingActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import apiserver.ApiServer;

/**
 * The host's part for a run of the app (not a test; README: "Start"). Robolectric stands in for
 * the device: this starts the stand-in API server, points the app at it through its own
 * server-address screen, starts the launcher activity as the home screen would, and follows the
 * activities it opens. With -Dlogin=PHONE/PASSWORD it also agrees to the privacy screen and logs in.
 * The texts of the screen it reaches are printed, and a screenshot is saved as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        // The exit code is 0 only when the run test passed and 1 otherwise, so a calling script
        // can check the outcome.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Port 0 lets the server take a free port, and port() then tells the app which one it got.
        ApiServer server = ApiServer.start(0);
        Activity setting = Robolectric.buildActivity(UrlSettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.etBaseUrl)).setText("http://127.0.0.1");
        ((EditText) setting.findViewById(R.id.duankou)).setText(String.valueOf(server.port()));
        setting.findViewById(R.id.btnSave).performClick();

        // The launcher is built after the save click, so it and every screen it opens read the new
        // address.
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        String login = System.getProperty("login", "");
        // Each pass takes the next activity that the current screen started. Null means it started
        // none, and the last screen built is then the one shown.
        while (true) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The activity is built with the started intent itself, so its extras reach the new
            // activity. Its class comes from the intent's component name.
            Activity opened = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            // A screen with button_true is treated as the privacy screen. Agreeing sets its result
            // code, which is handed back to the screen that asked. screen stays the same, so the
            // next pass reads what that result made it start.
            if (!login.isEmpty() && opened.findViewById(R.id.button_true) != null) {
                opened.findViewById(R.id.button_true).performClick();
                shadowOf(screen).receiveResult(next, shadowOf(opened).getResultCode(), null);
                continue;
            }
            // The login property is split at the slash: phone before it, password after it. A
            // value with no slash throws ArrayIndexOutOfBoundsException. The agreement box is
            // clicked before login, since the screen refuses to log in while it is unticked.
            if (!login.isEmpty() && opened.findViewById(R.id.btn_login) != null) {
                ((EditText) opened.findViewById(R.id.et_phone)).setText(login.split("/")[0]);
                ((EditText) opened.findViewById(R.id.et_password)).setText(login.split("/")[1]);
                opened.findViewById(R.id.login_private_btn).performClick();
                opened.findViewById(R.id.btn_login).performClick();
                // Lets the login call finish and its result run, so the activity that success
                // starts is there for the next pass.
                TestSupport.waitForHttp();
            }
            screen = opened;
        }
        // One second of main-looper time lets the last screen's delayed posts run before its
        // answers are awaited and it is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitForHttp();
        show(screen);
        server.stop();
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
        // The bitmap takes the decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = "target/screen.png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden or gone views are skipped together with all their children, so only text the user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView, so typed field contents are listed as well. Empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
