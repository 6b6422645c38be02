/*
 * Shows one student's progress for one driving-test subject plus a paged list of study records,
 * which can be filtered by date and by a three-way status tab. initData reads two serializable
 * extras, fills the header, caches the student id and subject, and asks the presenter for page 1.
 * Later reloads come from pull-to-refresh, load-more, the date picker and the status tabs. Each
 * reload sends the shared date, currentPage and coachSure values, and each response comes back
 * through navigateToHome, which hands the page number and rows to the adapter.
 */
package com.prisavan.android.teacher.main.ui.xinyang;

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
import com.prisavan.android.teacher.main.adapter.xinyang.XinYangStudyDetailAdapter;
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

public class XinyangStudyDetailActivity extends BaseActivity implements ISchoolDetailView {
    private TextView      tvDate;
    private TextView      tvTime;
    private TextView      tvRemainTime;
    private TextView      tvDriver;
    private TextView      tvRemainDriver;
    private RecyclerView  recyclerView;
    /**
     * Backing list given to the adapter when it is created; it starts empty.
     */
    private List<StudentDetail> list = new ArrayList<>();
    /**
     * Stays null until a date is picked, and is sent unchanged with every request; once set it has
     * the form year-month-day with no zero padding.
     */
    private String                   date; //时间
    private XinYangStudyDetailAdapter  adapter;
    private SmartRefreshLayout       refreshLayout;
    /**
     * One-based page index; refresh, date pick and tab switch reset it to 1, load-more increments
     * it, and navigateToHome passes it to the adapter with each response.
     */
    private int currentPage = 1;
    private ImageView avatar;
    private TextView  name;
    private TextView title;
    private TextView phone;
    private TextView car;
    private TextView hasCompletUnit;
    private IStudentDetailPresenter iStudentDetailPresenter;


    /**
     * The three status tabs; they are looked up in initData, and initEvent attaches their click
     * listeners.
     */
    private TextView yiguoqi;
    private TextView yitongguo;
    private TextView yibohui;
    /**
     * Status code sent with every request: "1" pairs with tab index 0 (yitongguo), "2" with 1
     * (yibohui), "3" with 2 (yiguoqi); the default matches tab 0.
     */
    private String coachSure="1";

    @Override
    protected int getLayoutId() {
        return R.layout.xinyang_study_detail_activity;
    }
    private LinearLayout driver;

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        iStudentDetailPresenter = new SchoolDetailPresenterImpl(this);
        recyclerView = findViewById(R.id.recycler_view);
        // The list sits inside a NestedScrollView, so the outer view does the scrolling and the
        // list lays out all of its rows.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(XinyangStudyDetailActivity.this));
        recyclerView.addItemDecoration(new DividerItemDecoration(XinyangStudyDetailActivity.this, DividerItemDecoration.VERTICAL));
        tvDate = findViewById(R.id.tv_date_picker);
        title = findViewById(R.id.tv_title);
        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.parent_textview_id);
        phone = findViewById(R.id.parent_textview_phone);
        car = findViewById(R.id.car_type);
        hasCompletUnit = findViewById(R.id.yiwancheng_unit);

        tvTime = findViewById(R.id.tv_completed);
        tvRemainTime = findViewById(R.id.tv_remain);

        tvDriver = findViewById(R.id.tv_completed_driver);
        tvRemainDriver = findViewById(R.id.tv_remain_driver);

        driver = findViewById(R.id.driver);

        NestedScrollView nestscrollview = findViewById(R.id.nestscrollview);
        // Posted so the scroll runs after the first layout pass, which makes the page open at the
        // top.
        nestscrollview.post(() -> nestscrollview.scrollTo(0, 0));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(true);//启用加载更多
        ClassicsHeader header = new ClassicsHeader(this);
        header.setPrimaryColor(Color.WHITE);
        header.setAccentColor(Color.BLACK);
        refreshLayout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.setPrimaryColor(Color.WHITE);
        footer.setAccentColor(Color.BLACK);
        refreshLayout.setRefreshFooter(footer);
    }

    @Override
    protected void initData() {
        // Both extras are required; without them no request is sent and only an empty adapter is
        // attached.
        if (getIntent().getSerializableExtra("group") != null&&getIntent().getSerializableExtra("child") != null) {
            HomeStudentList homeStudentList = (HomeStudentList) getIntent().getSerializableExtra("group");
            StudentInfoList studentInfo = (StudentInfoList) getIntent().getSerializableExtra("child");

            // Subject "3" and "1" get their own titles, and any other value, including "2", falls
            // to the third branch; the driver row is hidden in every branch, and only subject "1"
            // also hides the completed-unit label.
            if(studentInfo.getSubject().equals("3")){
                title.setText("科三详情");
                driver.setVisibility(View.GONE);
            }else if(studentInfo.getSubject().equals("1")){
                title.setText("科一详情");
                driver.setVisibility(View.GONE);
                hasCompletUnit.setVisibility(View.INVISIBLE);
            }else{
                title.setText("科二详情");
                driver.setVisibility(View.GONE);
            }

            yiguoqi = findViewById(R.id.guoqi);
            yitongguo = findViewById(R.id.yitongguo);
            yibohui = findViewById(R.id.yibohui);
            tvTime.setText(studentInfo.getDoneTime());
            tvRemainTime.setText(studentInfo.getNeedTime());
            tvDriver.setText(studentInfo.getDoneMileage());
            tvRemainDriver.setText(studentInfo.getNeedMileage());

            // Large remaining mileage gets a smaller fixed font; for example "1,250.5" parses to
            // 1250.5, which is over 100, so the size becomes 82px, while "100" keeps the layout
            // size.
            if (!TextUtils.isEmpty(studentInfo.getNeedMileage())) {
                if (isMileageOver100(studentInfo.getNeedMileage())){
                    //这个方法后面的值 单位为px
                    tvRemainDriver.setTextSize(TypedValue.COMPLEX_UNIT_PX, 82);
                }
            }


            name.setText(homeStudentList.getStudentName());
            phone.setText(homeStudentList.getStudentTelephone());
            car.setText(homeStudentList.getTraintypeName());
            Glide.with(this)
                    .load(homeStudentList.getStuPhotoUrl())
                    .transform(new CircleCrop()) // 使用Glide的变换类应用圆形变换
                    .into(avatar);

            // Cached so that refresh, load-more, tab switches and the date picker can repeat the
            // request without the intent.
            studentId = homeStudentList.getStudentId();
            subject = studentInfo.getSubject();


            // First request: page "1", page size "15", the default status code, and date still
            // null because no date has been picked yet.
            iStudentDetailPresenter.coachLearnStudentInfo( date ,  "1",  "15",  homeStudentList.getStudentId(),  studentInfo.getSubject(),coachSure );
            phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneCallUtil.callPhone(XinyangStudyDetailActivity.this, homeStudentList.getStudentTelephone());
                }
            });
        }
        adapter = new XinYangStudyDetailAdapter (list);

        recyclerView.setAdapter(adapter);
    }


    /**
     * Removes commas, parses the rest as a double and returns true only when it is strictly
     * greater than 100; text that will not parse prints to stderr and returns false.
     */
    public static boolean isMileageOver100(String mileageStr) {
        try {
            // 去掉千位分隔符
            mileageStr = mileageStr.replace(",", "");

            // 将剩余的字符串转换为浮点数
            double mileage = Double.parseDouble(mileageStr);

            // 判断是否大于 100
            return mileage > 100;
        } catch (NumberFormatException e) {
            // 处理字符串格式错误的情况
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

        // The header is closed at once, before the request, so the spinner does not wait for the
        // response; the page resets to 1 with the current date and status.
        refreshLayout.setOnRefreshListener(layout -> {
            layout.finishRefresh();//拉动刷新
            currentPage = 1;
            iStudentDetailPresenter.coachLearnStudentInfo( date ,  "1",  "15",  studentId,  subject,coachSure );

        });
        // The page is incremented before the request, so the first load-more after the initial
        // load asks for "2"; the footer closes without waiting for data.
        refreshLayout.setOnLoadMoreListener(layout -> {
            currentPage++;
            iStudentDetailPresenter.coachLearnStudentInfo( date ,  currentPage+"",  "15",  studentId,  subject,coachSure);
            layout.finishLoadMore();//拉动加载更多
        });
        // Tab-to-index mapping used by setClickStatus: yiguoqi is 2, yitongguo 0, yibohui 1.
        yiguoqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickStatus(2);
            }
        });
        yitongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickStatus(0);
            }
        });
        yibohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClickStatus(1);
            }
        });

    }

    /**
     * Tells the adapter the chosen index, resets paging, sets coachSure, turns the chosen tab blue
     * with white text and the other two white with gray text, then reloads page 1. An index
     * outside 0 to 2 changes no colors or code but still reloads.
     */
    private void setClickStatus(int index) {
        adapter.setSelectStatus(index);
        currentPage=1;
        switch (index){
            case 0:
                coachSure = "1";
                yitongguo.setTextColor(Color.parseColor("#ffffffff"));
                yitongguo.setBackgroundResource(R.drawable.txt_btn_blue_line);
                yiguoqi.setTextColor(Color.parseColor("#ff4a4a4a"));
                yiguoqi.setBackgroundResource(R.drawable.txt_btn_white_line);
                yibohui.setTextColor(Color.parseColor("#ff4a4a4a"));
                yibohui.setBackgroundResource(R.drawable.txt_btn_white_line);
                break;
            case 1:
                coachSure = "2";
                yibohui.setTextColor(Color.parseColor("#ffffffff"));
                yibohui.setBackgroundResource(R.drawable.txt_btn_blue_line);
                yitongguo.setTextColor(Color.parseColor("#ff4a4a4a"));
                yitongguo.setBackgroundResource(R.drawable.txt_btn_white_line);
                yiguoqi.setTextColor(Color.parseColor("#ff4a4a4a"));
                yiguoqi.setBackgroundResource(R.drawable.txt_btn_white_line);
                break;
            case 2:
                coachSure = "3";
                yiguoqi.setTextColor(Color.parseColor("#ffffffff"));
                yiguoqi.setBackgroundResource(R.drawable.txt_btn_blue_line);
                yibohui.setTextColor(Color.parseColor("#ff4a4a4a"));
                yibohui.setBackgroundResource(R.drawable.txt_btn_white_line);
                yitongguo.setTextColor(Color.parseColor("#ff4a4a4a"));
                yitongguo.setBackgroundResource(R.drawable.txt_btn_white_line);
                break;
        }
        iStudentDetailPresenter.coachLearnStudentInfo( date ,  "1",  "15",  studentId,  subject,coachSure );
    }

    private String studentId;
    private String subject;
    /**
     * Opens on today's date; the request needs dashes while the label shows dots.
     */
    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this, R.style.MyDatePickerDialog,
                (DatePicker view, int pickedYear, int pickedMonth, int dayOfMonth) -> {
                    // Calendar months start at 0, hence the +1; picking month index 2, day 5 shows
                    // "year.3.5" and sends "year-3-5".
                    String selectedDate = pickedYear + "." + (pickedMonth + 1) + "." + dayOfMonth;
                    date = pickedYear + "-" + (pickedMonth + 1) + "-" + dayOfMonth;
                    tvDate.setText(selectedDate);
                    // A new date restarts paging, and the current status code is kept.
                    currentPage =1;
                    // 在选定的日期上执行操作
                    iStudentDetailPresenter.coachLearnStudentInfo( date ,  "1",  "15",  studentId,  subject,coachSure );
                }, year, month, day);

        datePickerDialog.show();
    }

    @Override
    public void showProgress() {
        // Loading dialog with an empty message while a request runs.
        showDialog("");
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void navigateToHome(List<StudentDetail> details) {


        // Every response reaches the adapter; a null or empty result becomes an empty list, so a
        // fourth page with no rows calls setDataList(4, empty list).
        if (details != null&&details.size()>0) {

            adapter.setDataList(currentPage, details);

        }else {
            XinyangStudyDetailActivity.this.adapter.setDataList(currentPage, new ArrayList<>());
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter reference is dropped after the base teardown; any callback after that
        // still calls methods on this activity.
        iStudentDetailPresenter = null;
    }
}
