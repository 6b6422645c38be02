/*
 * Tests the pending-hours tab (tab 1) of the XinYang home, where the coach agrees to or rejects
 * training records through the local ApiServer. openPending opens MainActivity, switches to tab 1
 * and checks the four pending ids in order. tapOnFirst clicks a button on the first group and
 * waits twice for HTTP, covering the decision and the reload that follows. Whether the coach has
 * signed in today (XinYangFlow.signInToday) changes what agree does: it saves at once, or goes
 * through SignUpActivity first. Decided records are read back with XinYangFlow.decided, "1" for
 * agreed and "2" for rejected.
 */
package com.prisavan.android.teacher.main.xinyang;

import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.recordIds;
import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.ui.xinyang.SignUpActivity;
import com.prisavan.android.teacher.network.OkHttpUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class EnsureTimeFragmentTest {
    private ApiServer server;
    /**
     * Set by openPending; tests use it to read started activities and to deliver activity results.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.XINYANG_PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The "学时确认" tab of the XinYang home: the pending records, newest first. */
    private ExpandableListView openPending() {
        main = XinYangFlow.openMain();
        ExpandableListView list = XinYangFlow.list(XinYangFlow.openTab(main, 1));
        // The four pending ids in list order; each decision below should remove "3025", the first.
        assertEquals(Arrays.asList("3025", "3020", "3021", "3029"), recordIds(list));
        return list;
    }

    private static void tapOnFirst(ExpandableListView list, int button) {
        XinYangFlow.group(list, 0).findViewById(button).performClick();
        TestSupport.waitForHttp();
        TestSupport.waitForHttp();
        XinYangFlow.settle();
    }

    /** Signed in today: agree saves at once and the list reloads without the record. */
    @Test
    public void agreeWhenSignedInSavesAndReloads() {
        // Sign-in must happen before the tap, because it decides whether agree saves directly.
        XinYangFlow.signInToday();
        ExpandableListView list = openPending();
        View first = XinYangFlow.group(list, 0);
        assertEquals("刘洋", text(first, R.id.parent_textview_id));
        assertEquals("120分钟", text(first, R.id.study_time));
        assertEquals("签到地址：浉河区安达训练场", text(XinYangFlow.child(list, 0, 0), R.id.tv_address));

        tapOnFirst(list, R.id.shenhe);
        assertEquals(Arrays.asList("3020", "3021", "3029"), recordIds(list));
        // Finding "3025" among the agreed records confirms the server stored the decision.
        assertNotNull(XinYangFlow.find(XinYangFlow.decided("1"), "3025"));
    }

    /**
     * Not signed in: agree opens SignUpActivity for a result; cancelled saves nothing, a save that
     * fails is told, RESULT_OK saves.
     */
    @Test
    public void agreeWhenNotSignedInGoesThroughSignUp() throws Exception {
        ExpandableListView list = openPending();
        tapOnFirst(list, R.id.shenhe);
        Intent signUp = shadowOf(main).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // receiveResult delivers the result as if SignUpActivity had finished; a cancel leaves all
        // four records in place.
        shadowOf(main).receiveResult(signUp, Activity.RESULT_CANCELED, null);
        TestSupport.waitForHttp();
        assertEquals(4, recordIds(list).size());

        tapOnFirst(list, R.id.shenhe);
        signUp = shadowOf(main).getNextStartedActivity();
        // Requests go to a closed port so the save fails; the previous port is returned and
        // restored afterwards so later requests reach the server again.
        String port = TestSupport.pointAtClosedPort();
        shadowOf(main).receiveResult(signUp, Activity.RESULT_OK, null);
        TestSupport.waitForHttp();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("网络请求失败"));
        SPUtils.getInstance().put(OkHttpUrl.KEY_PORT, port);

        tapOnFirst(list, R.id.shenhe);
        signUp = shadowOf(main).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        XinYangFlow.signInToday();
        shadowOf(main).receiveResult(signUp, Activity.RESULT_OK, null);
        TestSupport.waitForHttp();
        // Two waits cover the save and the list reload.
        TestSupport.waitForHttp();
        assertEquals(Arrays.asList("3020", "3021", "3029"), recordIds(list));
        assertNotNull(XinYangFlow.find(XinYangFlow.decided("1"), "3025"));
    }

    /** Reject asks a reason: blank is refused with a toast, the counter follows the text, a reason saves it as rejected. */
    @Test
    public void rejectAsksForAReason() {
        XinYangFlow.signInToday();
        ExpandableListView list = openPending();
        tapOnFirst(list, R.id.bohui);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText reason = dialog.findViewById(R.id.reason_input);
        TextView counter = dialog.findViewById(R.id.counter);

        reason.setText("   ");
        // The counter counts every character, spaces included: three spaces give 3.
        assertEquals("3/500", counter.getText().toString());
        dialog.findViewById(R.id.confirm_btn).performClick();
        // A reason of only spaces counts as blank, so the dialog stays open and nothing is saved.
        assertEquals("请填写驳回理由", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(XinYangFlow.find(XinYangFlow.decided("2"), "3025"));

        reason.setText("签到照片模糊");
        // Six characters of reason text give 6.
        assertEquals("6/500", counter.getText().toString());
        dialog.findViewById(R.id.confirm_btn).performClick();
        // A valid reason closes the dialog before the request goes out.
        assertFalse(dialog.isShowing());
        TestSupport.waitForHttp();
        TestSupport.waitForHttp();
        assertEquals(Arrays.asList("3020", "3021", "3029"), recordIds(list));
        TrainingRecord rejected = XinYangFlow.find(XinYangFlow.decided("2"), "3025");
        // The typed reason is stored as the record's fail reason.
        assertEquals("签到照片模糊", rejected.getFailReason());
    }
}
