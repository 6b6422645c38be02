/*
 * Opens StudyDetailActivity the way a coach does: it taps through the AnKang home list in
 * MainActivity and replays the intent that tap started. The tests then check the header, the first
 * page of records, the date filter, paging and an expired login against the local ApiServer.
 * settle waits for HTTP and then runs the main looper for 200 ms so that posted UI updates land.
 * text reads labels from the activity and recordDate reads them from rows of the RecyclerView.
 * detail and records are set in setUp and shared by every test.
 */
package com.prisavan.android.teacher.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.adapter.ankang.StudyDetailAdapter;
import com.prisavan.android.teacher.main.response.StudentDetail;
import com.prisavan.android.teacher.main.ui.ankang.StudyDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ApiServer;
import me.goldze.mvvmhabit.utils.SPUtils;

/** Study details of 陈静, subject 2 (16 records: 15 on the first page, one on the second). */
@RunWith(RobolectricTestRunner.class)
public class StudyDetailTest {
    private ApiServer server;
    /**
     * The detail screen under test, built from the intent the home list started.
     */
    private StudyDetailActivity detail;
    /**
     * The records list; its adapter count and laid-out children are what the tests assert on.
     */
    private RecyclerView records;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.ANKANG_PHONE);
        // The coach opens it from the home list: he opens 陈静's group and taps her subject-2 row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitForHttp();
        ExpandableListView list = main.findViewById(R.id.expandableListView);
        // The first click expands group 0; with it open, flat position 2 lies among that group's
        // child rows, and clicking it starts the detail activity.
        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        list.performItemClick(null, 2, list.getItemIdAtPosition(2));
        // The intent carries whatever the tapped row passed, so the detail screen gets the same
        // extras a real tap would give it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        detail = Robolectric.buildActivity(StudyDetailActivity.class, intent).setup().get();
        records = detail.findViewById(R.id.recycler_view);
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void settle() {
        TestSupport.waitForHttp();
        // idleFor runs the main-looper tasks due within 200 ms, including delayed posts made after
        // a response arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private String recordDate(int position) {
        // getChildAt indexes laid-out child views, not adapter positions; this works while every
        // row in the list is laid out.
        return ((TextView) records.getChildAt(position).findViewById(R.id.tv_date)).getText().toString();
    }

    /** Header from the student and subject tapped; the first page of records, newest first. */
    @Test
    public void showsHeaderAndFirstPage() {
        assertEquals("科二详情", text(R.id.tv_title));
        assertEquals("陈静", text(R.id.parent_textview_id));
        assertEquals("13600000021", text(R.id.parent_textview_phone));
        assertEquals("C2", text(R.id.car_type));
        assertEquals("840", text(R.id.tv_completed));
        assertEquals("120", text(R.id.tv_remain));
        assertEquals(View.GONE, detail.findViewById(R.id.driver).getVisibility());

        // 15 is the first page; the remaining record comes only with load more.
        assertEquals(15, records.getAdapter().getItemCount());
        assertEquals("02/18", recordDate(0));
        View first = records.getChildAt(0);
        assertEquals("打卡学时: 60分钟", ((TextView) first.findViewById(R.id.tv_singn)).getText().toString());
        assertEquals("签到时间：2025-02-18 15:00:00",
                ((TextView) first.findViewById(R.id.sign_time)).getText().toString());
    }

    /** The date dialog (style MyDatePickerDialog) filters the records to the chosen day. */
    @Test
    public void dateFilterShowsThatDay() {
        detail.findViewById(R.id.tv_date_picker).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) latest;
        // DatePickerDialog wraps its theme in its context, so reading getThemeResId by reflection
        // shows which style the screen passed in.
        assertEquals(R.style.MyDatePickerDialog,
                (int) ReflectionHelpers.callInstanceMethod(picker.getContext(), "getThemeResId"));

        // DatePicker months are zero-based, so month 1 appears as 2 in both the label and the row
        // date.
        picker.updateDate(2025, 1, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2025.2.10", text(R.id.tv_date_picker));
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("02/10", recordDate(0));
    }

    /** Load more appends the second page (and nothing past it); pull-to-refresh goes back to page 1. */
    @Test
    public void loadMoreAppendsAndRefreshReloads() {
        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // autoLoadMore animates before it calls the load listener; idling 3 s lets that happen
        // before settle waits for the request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        // 15 from the first page plus 1 from the second gives 16.
        assertEquals(16, records.getAdapter().getItemCount());
        assertEquals("02/03", recordDate(15));

        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        // A load more past the last page adds nothing, so the count stays 16.
        assertEquals(16, records.getAdapter().getItemCount());

        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        // Refresh replaces the rows instead of appending, so the count drops back to 15.
        assertEquals(15, records.getAdapter().getItemCount());
        assertEquals("02/18", recordDate(0));

        // A page-1 list handed in again after refilling keeps its rows.
        List<StudentDetail> rows = new ArrayList<>(Collections.singletonList(new StudentDetail()));
        StudyDetailAdapter adapter = (StudyDetailAdapter) records.getAdapter();
        // Handing the same instance in twice for page 1 must still leave one row, so replacing
        // page 1 does not empty the list it was given.
        adapter.setDataList(1, rows);
        adapter.setDataList(1, rows);
        assertEquals(1, adapter.getItemCount());
    }

    /** A login that expired: the refresh shows the server's answer and ends the wait dialog. */
    @Test
    public void expiredLoginIsReported() {
        // Stores a token the server rejects; the next request carries it and gets the re-login
        // answer.
        SPUtils.getInstance().put("teacher_login_token", "expired");
        ((SmartRefreshLayout) detail.findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the wait dialog shown for the request; it has to be dismissed on
        // the error path too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
