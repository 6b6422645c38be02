/*
 * Tests of XinyangStudyDetailActivity, reached the way a user reaches it: from a student's subject
 * row in the home's first tab. openDetail opens MainActivity and taps the student group open when
 * it is closed, then taps the subject child. Robolectric only records the intent that tap starts,
 * so openDetail builds the detail activity from that intent and waits for its first query. rows()
 * and row() read the RecyclerView's item count and the bound row at a position. Each test uses its
 * own ApiServer, with the XinYang coach logged in.
 */
package com.prisavan.android.teacher.main.xinyang;

import static com.prisavan.android.teacher.main.xinyang.XinYangFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.main.adapter.xinyang.XinYangStudyDetailAdapter;
import com.prisavan.android.teacher.main.response.StudentDetail;
import com.prisavan.android.teacher.main.ui.xinyang.XinyangStudyDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class XinyangStudyDetailTest {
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

    /** Taps a subject row of a student in the "带教学员" tab and opens the detail it starts. */
    private XinyangStudyDetailActivity openDetail(int student, int subject) {
        MainActivity main = XinYangFlow.openMain();
        ExpandableListView list = XinYangFlow.list(XinYangFlow.page(main, 0));
        // Tapping a group that is already open would collapse it, so only a closed group is
        // tapped; the assert then makes sure the child row exists before it is tapped.
        if (!list.isGroupExpanded(student)) {
            XinYangFlow.tap(list, ExpandableListView.getPackedPositionForGroup(student));
        }
        assertTrue(list.isGroupExpanded(student));
        XinYangFlow.tap(list, ExpandableListView.getPackedPositionForChild(student, subject));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XinyangStudyDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The intent recorded from the tap is passed to the activity as it is, so the extras it
        // needs to pick the student and subject arrive unchanged.
        XinyangStudyDetailActivity detail = Robolectric.buildActivity(XinyangStudyDetailActivity.class, intent)
                .setup().get();
        TestSupport.waitForHttp();
        XinYangFlow.settle();
        return detail;
    }

    private static int rows(XinyangStudyDetailActivity detail) {
        return ((RecyclerView) detail.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static View row(XinyangStudyDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so this
        // works only for positions already on screen, such as 0 here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 张伟, subject 2 (group 0 is open at start): 16 passed records, 15 a page; refresh; date filter. */
    @Test
    public void passedRecordsPagedRefreshedAndFilteredByDate() {
        XinyangStudyDetailActivity detail = openDetail(0, 1);
        assertEquals("科二详情", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("张伟", text(detail.getWindow().getDecorView(), R.id.parent_textview_id));
        // Of the 16 passed records, only the first page of 15 is shown.
        assertEquals(15, rows(detail));
        assertEquals("签到时间：2025-02-25 14:00:00", text(row(detail, 0), R.id.sign_time));

        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        // Load-more fetches page 2 and adds the 16th record; refresh reloads page 1 alone, which
        // brings the count back to 15.
        XinYangFlow.pull(refresh::autoLoadMore);
        assertEquals(16, rows(detail));
        XinYangFlow.pull(refresh::autoRefresh);
        assertEquals(15, rows(detail));

        detail.findViewById(R.id.tv_date_picker).performClick();
        // The picked day has exactly one record, and its sign-in time is on that date.
        XinYangFlow.pickDate(2025, 2, 24);
        assertEquals("2025.2.24", text(detail.getWindow().getDecorView(), R.id.tv_date_picker));
        assertEquals(1, rows(detail));
        assertEquals("签到时间：2025-02-24 08:00:00", text(row(detail, 0), R.id.sign_time));
    }

    /** 刘洋, subject 2: one record in each state tab; rejected shows the reason, expired its note. */
    @Test
    public void stateTabsShowPassedRejectedAndExpired() {
        XinyangStudyDetailActivity detail = openDetail(1, 1);
        assertEquals(1, rows(detail));
        // The passed state is the tab shown on open, and its row shows the review-state view.
        assertEquals(View.VISIBLE, row(detail, 0).findViewById(R.id.shenhezhuangtai).getVisibility());

        TextView rejected = detail.findViewById(R.id.yibohui);
        rejected.performClick();
        TestSupport.waitForHttp();
        XinYangFlow.settle();
        // The selected state tab is marked by its text turning white.
        assertEquals(Color.WHITE, rejected.getCurrentTextColor());
        assertEquals(1, rows(detail));
        assertEquals("教练已驳回学时申请", text(row(detail, 0), R.id.shenhewenzi));
        assertEquals("签到照片不是本人", text(row(detail, 0), R.id.bohuiyuanyin));

        detail.findViewById(R.id.guoqi).performClick();
        TestSupport.waitForHttp();
        XinYangFlow.settle();
        assertEquals(1, rows(detail));
        assertEquals("学时申请已超时过期", text(row(detail, 0), R.id.shenhewenzi));
        // The expired row hides the rejection-reason view that the rejected row filled in.
        assertEquals(View.GONE, row(detail, 0).findViewById(R.id.bohuiyuanyin).getVisibility());
        assertEquals("签到时间：2025-02-20 10:00:00", text(row(detail, 0), R.id.sign_time));

        // The row bound again to a record without photos: the photo it showed goes.
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // glidePhoto loads a resource into the row's photo and waits until it is drawn, so the
        // null check below can only pass if binding cleared it.
        ImageView photo = XinYangFlow.glidePhoto(holder.itemView.findViewById(R.id.sign_photo));
        StudentDetail bare = new StudentDetail();
        bare.setSubject("2");
        ((XinYangStudyDetailAdapter) list.getAdapter()).setDataList(1, new ArrayList<>(Collections.singletonList(bare)));
        list.getAdapter().onBindViewHolder(holder, 0);
        assertNull(photo.getDrawable());
    }
}
