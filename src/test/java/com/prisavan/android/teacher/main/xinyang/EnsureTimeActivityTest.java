/*
 * Tests EnsureTimeActivity, the XinYang coach's confirmed-hours screen reached from the me tab,
 * against the local ApiServer. openFromMeTab walks MainActivity to that row, checks and replays
 * the intent it started, and waits for the first load. tap clicks a view, then waits for HTTP and
 * settles. Three tab labels (weishenhe, yitongguo, yibohui) each select a list: the chosen label
 * turns white, the others GREY, and each choice loads from page 1. XinYangFlow helpers count
 * groups, read rows, and drive pulls and date picks.
 */
package com.prisavan.android.teacher.main.xinyang;

import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.groups;
import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.ui.xinyang.EnsureTimeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class EnsureTimeActivityTest {
    /**
     * Text colour of an unselected tab label.
     */
    private static final int GREY = Color.parseColor("#ff4a4a4a");
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.XINYANG_PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Me tab -> "已确认学时" row -> EnsureTimeActivity. */
    private ActivityController<EnsureTimeActivity> openFromMeTab() {
        MainActivity main = XinYangFlow.openMain();
        main.findViewById(R.id.me_select).performClick();
        XinYangFlow.settle();
        TestSupport.waitForHttp();
        // The me fragment is tagged "1"; the row lives in that fragment's layout, so it is looked
        // up in the fragment's view.
        main.getSupportFragmentManager().findFragmentByTag("1").getView()
                .findViewById(R.id.yiquerenxueshi).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EnsureTimeActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through resume; the waits that follow let its first page arrive.
        ActivityController<EnsureTimeActivity> controller = Robolectric.buildActivity(EnsureTimeActivity.class, intent).setup();
        TestSupport.waitForHttp();
        XinYangFlow.settle();
        return controller;
    }

    private static void tap(View view) {
        view.performClick();
        TestSupport.waitForHttp();
        XinYangFlow.settle();
    }

    /**
     * Passed records first (yitongguo styled as chosen, minutes on the rows), rejected with reasons;
     * the tab stays shown when the screen comes back; paging restarts with each tab.
     */
    @Test
    public void passedAndRejectedRecords() {
        ActivityController<EnsureTimeActivity> controller = openFromMeTab();
        EnsureTimeActivity activity = controller.get();
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        TextView waiting = activity.findViewById(R.id.weishenhe);
        TextView passed = activity.findViewById(R.id.yitongguo);
        TextView rejected = activity.findViewById(R.id.yibohui);
        // The passed tab is chosen on open, and its first page holds 15 records.
        assertEquals(15, groups(list));
        assertEquals(Color.WHITE, passed.getCurrentTextColor());
        View first = XinYangFlow.group(list, 0);
        assertEquals("刘洋", text(first, R.id.parent_textview_id));
        assertEquals("120分钟", text(first, R.id.study_time));
        assertEquals(View.VISIBLE, first.findViewById(R.id.pass).getVisibility());

        tap(rejected);
        assertEquals(2, groups(list));
        assertEquals(Color.WHITE, rejected.getCurrentTextColor());
        assertEquals(GREY, passed.getCurrentTextColor());
        assertEquals(View.VISIBLE, XinYangFlow.group(list, 0).findViewById(R.id.yibohui).getVisibility());
        assertEquals("签到照片不是本人", text(XinYangFlow.child(list, 0, 0), R.id.bohuiyuanyin));
        // Pausing and resuming simulates coming back to the screen; still having 2 rows shows the
        // rejected tab was kept.
        controller.pause().resume();
        TestSupport.waitForHttp();
        assertEquals(2, groups(list));

        // The row bound again to a record without photo or subject: the photo it showed goes.
        View row = XinYangFlow.child(list, 0, 0);
        ImageView photo = XinYangFlow.glidePhoto(row.findViewById(R.id.sign_photo));
        TrainingRecord record = (TrainingRecord) list.getExpandableListAdapter().getChild(0, 0);
        record.setSignInPhoto("");
        record.setSubject(null);
        // Passing the old row as convertView rebinds it in place, just as the list does when it
        // recycles a row.
        list.getExpandableListAdapter().getChildView(0, 0, true, row, list);
        // With an empty photo URL the rebind has to clear the drawable, or a recycled row would
        // keep the previous record's photo.
        assertNull(photo.getDrawable());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        tap(passed);
        // Loads page 2 on the passed tab before switching away and back.
        XinYangFlow.pull(refresh::autoLoadMore);
        tap(rejected);
        tap(passed);
        // 15 rather than 21 shows that switching tabs reset the list to page 1.
        assertEquals(15, groups(list));
        assertEquals(Color.WHITE, passed.getCurrentTextColor());
        assertEquals(GREY, waiting.getCurrentTextColor());
        assertEquals(GREY, rejected.getCurrentTextColor());
        XinYangFlow.pull(refresh::autoLoadMore);
        // 15 + 6 = 21 shows page 2 is fetched again, so the page counter restarted with the tab.
        assertEquals(21, groups(list));
    }

    /** Load more (21 passed: 15 + 6), refresh, name search from page 1, date filter with the name kept. */
    @Test
    public void pagingRefreshSearchAndDate() {
        EnsureTimeActivity activity = openFromMeTab().get();
        ExpandableListView list = activity.findViewById(R.id.expandableListView);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        XinYangFlow.pull(refresh::autoLoadMore);
        assertEquals(21, groups(list));
        XinYangFlow.pull(refresh::autoRefresh);
        assertEquals(15, groups(list));
        // Leaves page 2 loaded, so the search below has to start again from page 1.
        XinYangFlow.pull(refresh::autoLoadMore);

        EditText search = activity.findViewById(R.id.search_jiaxiao);
        // Changing the text runs the name search; one record matches.
        search.setText("赵");
        TestSupport.waitForHttp();
        assertEquals(1, groups(list));
        assertEquals("赵敏", text(XinYangFlow.group(list, 0), R.id.parent_textview_id));
        search.setText("无此人");
        TestSupport.waitForHttp();
        assertEquals(0, groups(list));

        activity.findViewById(R.id.tv_date_picker).performClick();
        XinYangFlow.pickDate(2025, 3, 3);
        assertEquals("2025.3.3", text(activity.getWindow().getDecorView(), R.id.tv_date_picker));
        // The date and the unmatched name filter together, so nothing matches.
        assertEquals(0, groups(list));
        // Clearing the name keeps the date filter, which leaves one record on that day.
        search.setText("");
        TestSupport.waitForHttp();
        assertEquals(1, groups(list));
        assertEquals("刘洋", text(XinYangFlow.group(list, 0), R.id.parent_textview_id));
    }
}
