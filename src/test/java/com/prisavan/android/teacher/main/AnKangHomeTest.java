/*
 * Tests the home list that MainActivity shows to a coach of the AnKang kind, against a fresh
 * server holding two students for that coach. setUp logs the coach in before building
 * MainActivity, so the list loads with the saved token. The helpers work in flat list positions,
 * where group rows and the rows of an expanded group are counted together. row scrolls a position
 * into view and returns its on-screen view, and tapGroup clicks a row the way the list itself
 * would.
 */
package com.prisavan.android.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.response.HomeStudentList;
import com.prisavan.android.teacher.main.response.StudentInfoList;
import com.prisavan.android.teacher.main.ui.ankang.StudyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;

/** The AnKang home (coach 13900000002: students 陈静 and 杨帆) as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class AnKangHomeTest {
    private ApiServer server;
    private MainActivity main;
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.ANKANG_PHONE);
        // MainActivity is built after login, so its first load uses the saved token.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.expandableListView);
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Lets the answers arrive and the list lay out its rows. */
    private void settle() {
        TestSupport.waitForHttp();
        // Once the answers are in, 200 ms more lets the list lay out its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The on-screen row at a flat list position (group rows and the expanded group's children). */
    private View row(int flatPosition) {
        // getChildAt counts from the first visible row, so the offset turns a flat position into a
        // child index. For example, with row 2 first visible, position 3 is child 1.
        list.setSelection(flatPosition);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return list.getChildAt(flatPosition - list.getFirstVisiblePosition());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a student's group row: it opens (or closes) his subject rows. */
    private void tapGroup(int flatPosition) {
        // performItemClick goes through the list's own click handling, which expands or collapses
        // the group.
        list.performItemClick(row(flatPosition), flatPosition, list.getItemIdAtPosition(flatPosition));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private void search(String name) {
        ((EditText) main.findViewById(R.id.search_jiaxiao)).setText(name);
        // Setting the text starts a search as the user types, and settle waits for its answer.
        settle();
    }

    /** Groups show each student; tapping one shows one row per subject. */
    @Test
    public void showsCoachStudentsWithSubjectRows() {
        // Two groups, one per student, and the first group starts closed.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("详情展开", text(row(0), R.id.show_detail));
        tapGroup(0);
        assertTrue(list.isGroupExpanded(0));
        // With group 0 open, flat position 0 is its group row, 1 to 4 are its four subject rows,
        // and 5 is the second student.
        View chen = row(0);
        assertEquals("陈静", text(chen, R.id.parent_textview_id));
        assertEquals("13600000021", text(chen, R.id.parent_textview_phone));
        assertEquals("C2", text(chen, R.id.car_type));
        assertEquals("当前阶段： 科目二", text(chen, R.id.subject));
        assertEquals("详情收起", text(chen, R.id.show_detail));

        assertEquals(4, list.getExpandableListAdapter().getChildrenCount(0));
        View subject2 = row(2);
        assertEquals("科二 · 学时要求", text(subject2, R.id.chidren_item));
        assertEquals("当前：840分钟", text(subject2, R.id.chidren_time));
        // The expected text is the subject's requirement minus the current time: 960 − 840 = 120
        // minutes.
        assertEquals("科二学时为960分钟，还需要120分钟", text(subject2, R.id.chidren_subject_time));
        // Only the subject-three row shows the bottom mileage part. Its texts follow the same rule
        // with two decimals: 300.00 − 50.00 = 250.00 km.
        assertEquals(View.GONE, subject2.findViewById(R.id.bottom).getVisibility());
        View subject3 = row(3);
        assertEquals("科三学时为1440分钟，还需要1230分钟", text(subject3, R.id.chidren_subject_time));
        assertEquals(View.VISIBLE, subject3.findViewById(R.id.bottom).getVisibility());
        assertEquals("当前：50.00公里", text(subject3, R.id.bottom_chidren_time));
        assertEquals("科三里程为300.00公里，还需要250.00公里", text(subject3, R.id.bottom_chidren_subject_time));

        View yang = row(5);
        assertEquals("杨帆", text(yang, R.id.parent_textview_id));
        assertEquals("当前阶段： 科目一", text(yang, R.id.subject));
        assertEquals("详情展开", text(yang, R.id.show_detail));
    }

    /** Search as he types: a match, nobody, then clearing shows all; the refresh button reloads all. */
    @Test
    public void nameSearchAndRefresh() {
        // A search narrows the groups to matching names. A name that matches nobody leaves zero
        // groups, and empty text shows both students again.
        search("杨");
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("杨帆", text(row(0), R.id.parent_textview_id));

        search("无此人");
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());

        search("");
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        search("陈");
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // The refresh button on a group row reloads the full list even while a search text is set.
        row(0).findViewById(R.id.refrush).performClick();
        settle();
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());

        // A login that expired: the server's answer is shown.
        SPUtils.getInstance().put("teacher_login_token", "expired");
        // With a token the server does not accept, the next search shows the server's message as a
        // toast.
        search("杨");
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** Tapping a phone number asks for the call permission; once granted it calls the student. */
    @Test
    public void tappingPhoneNumberCallsTheStudent() {
        // Without the permission, tapping a number only starts the system permission request. The
        // null check right after shows that no call was started.
        row(0).findViewById(R.id.parent_textview_phone).performClick();
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once the permission is granted, tapping the second student's number (flat row 1 while
        // all groups are closed) starts ACTION_CALL with a tel: URI of that number.
        row(1).findViewById(R.id.parent_textview_phone).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13600000022", call.getDataString());
    }

    /** Tapping a subject row opens the study details with the student and that subject. */
    @Test
    public void tappingSubjectRowOpensStudyDetail() {
        tapGroup(0);
        View subject2 = row(2);
        // Clicks child row 2, subject two of the first student. The started intent carries the
        // group and child objects as serializable extras.
        list.performItemClick(subject2, 2, list.getItemIdAtPosition(2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StudyDetailActivity.class.getName(), intent.getComponent().getClassName());
        HomeStudentList group = (HomeStudentList) intent.getSerializableExtra("group");
        StudentInfoList child = (StudentInfoList) intent.getSerializableExtra("child");
        assertEquals("陈静", group.getStudentName());
        assertEquals("2101", group.getStudentId());
        assertEquals("2", child.getSubject());
        assertEquals("840", child.getDoneTime());
    }
}
