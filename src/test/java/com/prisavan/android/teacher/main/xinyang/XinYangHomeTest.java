/*
 * Robolectric tests of the XinYang home inside MainActivity, each run against a fresh ApiServer
 * with the XinYang coach logged in. Actions go through XinYangFlow helpers, which idle the main
 * looper and wait for HTTP after each step. The tests assert on group counts of the tabs'
 * expandable lists and on the activity-level search box and date picker that both tabs share.
 */
package com.prisavan.android.teacher.main.xinyang;

import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.groups;
import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.main.ui.xinyang.EnsureTimeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class XinYangHomeTest {
    private ApiServer server;

    /**
     * The login has to come before MainActivity is built, because the home it shows depends on the
     * saved coach.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        TestSupport.login(TestSupport.XINYANG_PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * City 3065: the home has the tabs "带教学员" / "学时确认"; the shared search box filters the
     * students by name; the date picker shows the picked day; the pending tab is not filtered by
     * the search box and its state tabs hide (未审核) or show the date picker.
     */
    @Test
    public void tabsSearchAndDatePicker() {
        MainActivity main = XinYangFlow.openMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("带教学员", tabs.getTabAt(0).getText());
        assertEquals("学时确认", tabs.getTabAt(1).getText());

        ExpandableListView students = XinYangFlow.list(XinYangFlow.page(main, 0));
        // The first tab lists the server's three students for this coach, with the first row named
        // below.
        assertEquals(3, groups(students));
        assertEquals("张伟", text(XinYangFlow.group(students, 0), R.id.parent_textview_id));

        EditText search = main.findViewById(R.id.search_jiaxiao);
        search.setText("刘");
        // Each text change starts a new query, so the list is only checked after the HTTP work has
        // finished.
        TestSupport.waitForHttp();
        assertEquals(1, groups(students));
        assertEquals("刘洋", text(XinYangFlow.group(students, 0), R.id.parent_textview_id));
        search.setText("无此人");
        TestSupport.waitForHttp();
        assertEquals(0, groups(students));

        TextView date = main.findViewById(R.id.tv_date_picker);
        date.performClick();
        // pickDate takes the month counted from 1 and subtracts one for the dialog; the label
        // shows the day without zero padding.
        XinYangFlow.pickDate(2025, 3, 10);
        assertEquals("2025.3.10", date.getText().toString());

        // openTab clicks tab 1 and returns the child fragment tagged "f1" under the home fragment
        // tagged "0".
        EnsureTimeFragment pending = XinYangFlow.openTab(main, 1);
        ExpandableListView records = XinYangFlow.list(pending);
        assertEquals(4, groups(records));
        search.setText("赵");
        TestSupport.waitForHttp();
        // The count stays at 4, which shows the search box has no effect on the pending tab.
        assertEquals(4, groups(records));

        // Only the date picker's visibility is checked after these state clicks, so the test does
        // not wait for HTTP.
        pending.getView().findViewById(R.id.weishenhe).performClick();
        assertEquals(View.GONE, date.getVisibility());
        pending.getView().findViewById(R.id.yitongguo).performClick();
        assertEquals(View.VISIBLE, date.getVisibility());
    }

    /** Recreated (a rotation): the search box filters the students of the page shown. */
    @Test
    public void searchAfterRecreation() {
        // The first load has to finish before recreate(), so no request from the old instance is
        // still running afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitForHttp();
        // recreate() destroys the activity and builds a new one, so the activity is read from the
        // controller only after this call.
        controller.recreate();
        XinYangFlow.settle();
        TestSupport.waitForHttp();
        MainActivity main = controller.get();
        ((EditText) main.findViewById(R.id.search_jiaxiao)).setText("刘");
        TestSupport.waitForHttp();
        // The page is looked up again by tag because the fragment shown after recreation is a new
        // instance.
        assertEquals(1, groups(XinYangFlow.list(XinYangFlow.page(main, 0))));
    }
}
