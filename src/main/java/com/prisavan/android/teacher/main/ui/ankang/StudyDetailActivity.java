/*
 * Shows one student's records for a single subject. initData reads the "group" and "child" extras,
 * fills the header views and title, and asks the presenter for page 1 with page size "15". Results
 * come back through the ISchoolDetailView callbacks, and navigateToHome passes each page to the
 * adapter along with currentPage. Pull-to-refresh, load-more and the date picker all send the same
 * request again using the studentId, subject and date fields, so those fields only hold real
 * values once initData has found both extras.
 */
package com.prisavan.android.teacher.main.ui.ankang;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.main.adapter.ankang.StudyDetailAdapter;
import com.prisavan.android.teacher.main.presenter.IStudentDetailPresenter;
import com.prisavan.android.teacher.main.presenter.SchoolDetailPresenterImpl;
import com.prisavan.android.teacher.main.response.HomeStudentList;
import com.prisavan.android.teacher.main.response.StudentDetail;
import com.prisavan.android.teacher.main.response.StudentInfoList;
import com.prisavan.android.teacher.main.view.ISchoolDetailView;
import com.prisavan.android.teacher.utils.PhoneCallUtil;
import com.prisavan.android.teacher.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class StudyDetailActivity extends BaseActivity implements ISchoolDetailView {


    /**
     * Created in initView and set to null in onDestroy.
     */
    private IStudentDetailPresenter iStudentDetailPresenter;
    private RecyclerView recyclerView;
    private StudyDetailAdapter adapter;
    /**
     * The empty list the adapter is built with in initData; results are delivered through
     * adapter.setDataList, not by filling this list here.
     */
    private List<StudentDetail> list = new ArrayList<>();
    private TextView tvDate;
    private TextView title;
    private TextView name;
    private TextView phone;
    private TextView car;
    private TextView tvTime;
    private TextView tvRemainTime;
    private TextView tvDriver;
    private TextView tvRemainDriver;
    private ImageView avatar;
    /**
     * Stays null until a day is picked in showDatePicker, so the first request and any refresh
     * before that send a null date.
     */
    private String date;
    /**
     * Page number passed to the adapter with each result. It is reset to 1 on refresh and on a
     * date change, and incremented on load-more.
     */
    private int currentPage = 1;
    private String studentId;
    private LinearLayout driver;
    private String subject;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.study_detail_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iStudentDetailPresenter = null;
    }


    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        iStudentDetailPresenter = new SchoolDetailPresenterImpl(this);
        recyclerView = findViewById(R.id.recycler_view);
        // The list sits inside a NestedScrollView, so nested scrolling is turned off to let the
        // outer view do all the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // With no animator, rows swap in place when the adapter replaces its data.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        tvDate = findViewById(R.id.tv_date_picker);
        title = findViewById(R.id.tv_title);
        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.parent_textview_id);
        phone = findViewById(R.id.parent_textview_phone);
        car = findViewById(R.id.car_type);
        tvTime = findViewById(R.id.tv_completed);
        tvRemainTime = findViewById(R.id.tv_remain);
        tvDriver = findViewById(R.id.tv_completed_driver);
        tvRemainDriver = findViewById(R.id.tv_remain_driver);
        driver = findViewById(R.id.driver);
        NestedScrollView nestScrollView = findViewById(R.id.nestscrollview);
        // Posted so the scroll to the top runs after the first layout pass has measured the
        // content.
        nestScrollView.post(() -> nestScrollView.scrollTo(0, 0));


        refreshLayout = findViewById(R.id.refreshLayout);
        // Enables the footer, so a pull-up fires the load-more listener set in initEvent.
        refreshLayout.setEnableLoadMore(true);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setPrimaryColor(Color.WHITE);
        classicsHeader.setAccentColor(Color.BLACK);
        refreshLayout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        classicsFooter.setPrimaryColor(Color.WHITE);
        classicsFooter.setAccentColor(Color.BLACK);
        refreshLayout.setRefreshFooter(classicsFooter);
    }

    @Override
    protected void initData() {
        // Both extras are needed. If either is missing, no views are filled, no request is made,
        // and studentId and subject stay null, but the adapter below is still attached.
        if (getIntent().getSerializableExtra("group") != null && getIntent().getSerializableExtra("child") != null) {
            HomeStudentList homeStudentList = (HomeStudentList) getIntent().getSerializableExtra("group");
            StudentInfoList child = (StudentInfoList) getIntent().getSerializableExtra("child");
            // Subject codes "1", "2" and "3" get their own titles, and any other value falls
            // through to the 科四 title. Only "3" shows the mileage row (driver).
            if (child.getSubject().equals("3")) {
                title.setText("科三详情");
                driver.setVisibility(View.VISIBLE);
            } else if (child.getSubject().equals("1")) {
                title.setText("科一详情");
                driver.setVisibility(View.GONE);
            } else if (child.getSubject().equals("2")) {
                title.setText("科二详情");
                driver.setVisibility(View.GONE);
            } else {
                title.setText("科四详情");
                driver.setVisibility(View.GONE);
            }
            tvTime.setText(child.getDoneTime());
            tvRemainTime.setText(child.getNeedTime());
            tvDriver.setText(child.getDoneMileage());
            tvRemainDriver.setText(child.getNeedMileage());

            // An empty remaining-mileage string skips the parse. For a value such as "1,250",
            // isMileageOver100 gives 1250 > 100, and the text is set to 82 px.
            if (!TextUtils.isEmpty(child.getNeedMileage())) {
                if (isMileageOver100(child.getNeedMileage())) {
                    tvRemainDriver.setTextSize(TypedValue.COMPLEX_UNIT_PX, 82);

                }


            }

            name.setText(homeStudentList.getStudentName());
            phone.setText(homeStudentList.getStudentTelephone());
            car.setText(homeStudentList.getTraintypeName());
            Glide.with(this).load(homeStudentList.getStuPhotoUrl()).transform(new CircleCrop()).into(avatar);
            studentId = homeStudentList.getStudentId();
            subject = child.getSubject();
            // First page: page "1", size "15", with date still null unless it has already been
            // set.
            iStudentDetailPresenter.coachLearnStudentInfo(date, "1", "15", homeStudentList.getStudentId(), child.getSubject(), "");
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneCallUtil.callPhone(StudyDetailActivity.this, homeStudentList.getStudentTelephone());
                }
            });
        }
        // Attached whether or not the extras were present; navigateToHome writes into this
        // adapter.
        adapter = new StudyDetailAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Strips commas and parses as a double, with the limit exclusive. "1,250.5" gives 1250.5 and
     * returns true, "100" returns false, and "abc" logs to stderr and returns false. Null is not
     * caught here, so callers check for empty first.
     */
    public static boolean isMileageOver100(String mileageStr) {
        try {
            // 移除所有逗号
            String cleanedStr = mileageStr.replace(",", "");
            // 转换为数字并比较
            double mileage = Double.parseDouble(cleanedStr);
            return mileage > 100;
        } catch (NumberFormatException e) {
            // 处理字符串不是有效数字的情况
            System.err.println("里程格式错误: " + mileageStr);
            return false;
        }
    }


    @Override
    protected void initEvent() {

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        refreshLayout.setOnRefreshListener((layout) -> {
            // The header closes at once instead of waiting for the response. Page 1 is requested
            // again with the current date.
            layout.finishRefresh();
            currentPage = 1;
            iStudentDetailPresenter.coachLearnStudentInfo(date, "1", "15", studentId, subject, "");
        });
        refreshLayout.setOnLoadMoreListener((layout) -> {
            // Incremented before the request, so after the first page the next pull asks for "2".
            currentPage += 1;
            iStudentDetailPresenter.coachLearnStudentInfo(date, String.valueOf(currentPage), "15", studentId, subject, "");
            layout.finishLoadMore();
        });

    }

    private void showDatePicker() {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // The dialog always opens on today's date, not on the date picked last.
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 创建并显示日期选择对话框
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialog, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 格式化日期
                String formattedDate = year + "." + (month + 1) + "." + dayOfMonth;
                date = year + "-" + (month + 1) + "-" + dayOfMonth;
                // 设置TextView的文本
                tvDate.setText(formattedDate);
                // A new date starts over at page 1, so the adapter gets the first page for that
                // day.
                currentPage = 1;
                iStudentDetailPresenter.coachLearnStudentInfo(date, "1", "15", studentId, subject, "");
            }
        }, year, month, day);

        // 显示对话框
        datePickerDialog.show();
    }

    @Override
    public void showProgress() {
        showDialog("");
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void navigateToHome(List<StudentDetail> studentList) {

        // A null or empty result still reaches the adapter as an empty list, tagged with the
        // current page number.
        if (studentList != null && studentList.size() > 0) {
            adapter.setDataList(currentPage, studentList);
        } else {
            adapter.setDataList(currentPage, new ArrayList<>());
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }
}
