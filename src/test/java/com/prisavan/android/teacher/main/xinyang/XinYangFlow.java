package com.prisavan.android.teacher.main.xinyang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.TestSupport;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.main.model.xinyang.XinYangHomeModelImpl;
import com.prisavan.android.teacher.main.model.xinyang.XinYangSignUpModelImpl;
import com.prisavan.android.teacher.main.presenter.xinyang.IOnXinYangHomeFinishedListener;
import com.prisavan.android.teacher.main.presenter.xinyang.IOnXinYangSignUpFinishedListener;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.response.TrainingStudentRecord;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import me.goldze.mvvmhabit.utils.SPUtils;

/** Steps shared by the XinYang tests: the coach of city 3065 on his home page, rows, dates, sign-in. */
final class XinYangFlow {
    /**
     * Static helpers only.
     */
    private XinYangFlow() {
    }

    /** Starts the main screen as the launcher does for the logged-in XinYang coach. */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling first lets the fragments attach and send their first requests. Settling after
        // the wait lets the answers reach the lists.
        settle();
        TestSupport.waitForHttp();
        settle();
        return main;
    }

    /** Taps a tab of the XinYang home and returns its page once loaded. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T openTab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Clicks the tab's own view, as a finger does, rather than selecting the tab from code.
        tabs.getTabAt(position).view.performClick();
        settle();
        TestSupport.waitForHttp();
        settle();
        return (T) page(main, position);
    }

    static Fragment page(MainActivity main, int position) {
        // The home fragment is tagged "0" in the activity's manager, and its pages "f" plus the
        // position in its child manager. A page not created yet comes back null.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("0");
        return home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** Lets layout and animation frames run. */
    static void settle() {
        // Advances the main looper clock by 300 ms, so posts delayed within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A pull gesture (refresh or load more) and the page it asks for. */
    static void pull(Runnable gesture) {
        gesture.run();
        // Three seconds so the refresh layout's animation and its delayed load callback run before
        // the request is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.waitForHttp();
        settle();
    }

    static ExpandableListView list(Fragment page) {
        return page.getView().findViewById(R.id.expandableListView);
    }

    static int groups(ExpandableListView list) {
        return list.getExpandableListAdapter().getGroupCount();
    }

    /** Ids of the records the clock-in list shows, top to bottom. */
    static List<String> recordIds(ExpandableListView list) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < groups(list); i++) {
            // The cast holds only for lists whose groups are TrainingStudentRecord; the students
            // list throws ClassCastException here.
            ids.add(((TrainingStudentRecord) list.getExpandableListAdapter().getGroup(i)).getId());
        }
        return ids;
    }

    static View group(ExpandableListView list, int group) {
        return row(list, ExpandableListView.getPackedPositionForGroup(group));
    }

    /** The child row, after tapping its group open when it is closed. */
    static View child(ExpandableListView list, int group, int child) {
        if (!list.isGroupExpanded(group)) {
            tap(list, ExpandableListView.getPackedPositionForGroup(group));
        }
        return row(list, ExpandableListView.getPackedPositionForChild(group, child));
    }

    /** Taps a row as the user does: the list's own item click. */
    static void tap(ExpandableListView list, long packed) {
        View row = row(list, packed);
        // performItemClick takes the flat position and its id, not the packed value.
        int flat = list.getFlatListPosition(packed);
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        settle();
    }

    /** Scrolls the row into view and returns it as shown. */
    private static View row(ExpandableListView list, long packed) {
        int flat = list.getFlatListPosition(packed);
        // setSelection scrolls the row into the laid-out window. getChildAt counts only attached
        // rows from the first visible one: flat 12 with first visible 10 is child 2.
        list.setSelection(flat);
        settle();
        View row = list.getChildAt(flat - list.getFirstVisiblePosition());
        // Null means the row is still off screen after scrolling.
        assertNotNull("row " + flat + " not shown", row);
        return row;
    }

    /** A photo Glide put in the view, as a row shows its last record's photo. */
    static ImageView glidePhoto(ImageView view) {
        // Glide loads asynchronously, so the wait ends only once a drawable is set. The 8x8
        // override keeps the decode small.
        Glide.with(view.getContext()).load(R.mipmap.up).override(8, 8).into(view);
        TestSupport.waitUntil(() -> view.getDrawable() != null);
        return view;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Answers the date dialog just opened with a day (month from 1) and waits for the query. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so month 3 is set as 2.
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitForHttp();
        settle();
    }

    static String coachId() {
        // Throws NullPointerException when no coach is saved, for instance before login.
        return SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class).getCoachId();
    }

    /** A small real JPEG. */
    static byte[] jpeg() {
        try {
            BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Today's photo sign-in of the logged-in coach, through the app's sign-in model. */
    static void signInToday() {
        // A one-element array so the anonymous listener can hand back its answer.
        String[] answer = new String[1];
        LoginRsp coach = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
        new XinYangSignUpModelImpl(RuntimeEnvironment.getApplication()).coachClassSureStart(coach.getCoachId(),
                coach.getSchoolId(), Base64.getEncoder().encodeToString(jpeg()), new IOnXinYangSignUpFinishedListener() {
                    @Override public void onSuccess() { }
                    @Override public void onFail(String error) { answer[0] = error; }
                    @Override public void onSuccess(String message) { }
                    @Override public void onResult(String data) { answer[0] = data; }
                });
        TestSupport.waitForHttp();
        // The server answers "1" on success. onFail also writes here, so a failure shows its error
        // text in the assertion.
        assertEquals("1", answer[0]);
    }

    /** First page of the coach's decided records in a state ("1" passed, "2" rejected), as the server has them. */
    static List<TrainingRecord> decided(String status) {
        List<TrainingRecord> records = new ArrayList<>();
        // Only page "1" is fetched; records past the first page are not returned.
        new XinYangHomeModelImpl(RuntimeEnvironment.getApplication()).queryCoachSureRecord(coachId(), "", "1", "",
                status, new IOnXinYangHomeFinishedListener() {
                    @Override public void onTrainingRecordSuccess(List<TrainingRecord> list) { records.addAll(list); }
                    @Override public void onSuccess() { }
                    @Override public void onFail(String error) { }
                    @Override public void onSuccess(String message) { }
                    @Override public void onSave(String data) { }
                    @Override public void onResult(String data) { }
                });
        TestSupport.waitForHttp();
        return records;
    }

    /**
     * Null when no record has the id; id must not be null.
     */
    static TrainingRecord find(List<TrainingRecord> records, String id) {
        for (TrainingRecord record : records) {
            if (id.equals(record.getId())) {
                return record;
            }
        }
        return null;
    }
}
