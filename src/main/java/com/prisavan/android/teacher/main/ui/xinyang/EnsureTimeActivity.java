/*
 * Shows a coach's training-time records in an expandable list, where each record becomes one group
 * row whose child list holds that same record. Every query goes through queryCoachSureRecord to
 * the presenter. Each query is built from shared fields: coachId, the search text queryStr, the
 * picked trainDate, the tab state in status, and currentPage. navigateToHome takes the returned
 * records and, on page 1, clears the adapter before filling it. Later pages are appended to
 * groupList and childList. initEvent uses views that initView looks up, and queries only go out
 * while the presenter created in initView is still set.
 */
package com.prisavan.android.teacher.main.ui.xinyang;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.adapter.xinyang.ExpandableXinYangSubjectTimeAdapter;
import com.prisavan.android.teacher.main.presenter.xinyang.IXinYangHomePresenter;
import com.prisavan.android.teacher.main.presenter.xinyang.XinYangHomePresenterImpl;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.response.TrainingStudentRecord;
import com.prisavan.android.teacher.main.view.xinyang.IXinYangHomeView;
import com.prisavan.android.teacher.me.presenter.XinYangClickEventInterface;
import com.prisavan.android.teacher.utils.LogUtil;
import com.prisavan.android.teacher.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EnsureTimeActivity extends BaseActivity implements IXinYangHomeView {
  /**
   * Used as the log tag when loadCoachId logs the stored coach id.
   */
  private static final String TAG = "BringStudentFragment";
  private TextView weishenhe, yibohui, yitongguo;
  private ExpandableXinYangSubjectTimeAdapter adapter;
  private SmartRefreshLayout refreshLayout;
  private EditText inputName;
  private IXinYangHomePresenter iHomePresenter;
  /**
   * groupList and childList are parallel: the group at index i expands to the child list at index
   * i. Both lists are handed to the adapter when it is built and again on every setStudentData.
   */
  private List<TrainingStudentRecord> groupList = new ArrayList<>();
  private List<List<TrainingRecord>> childList = new ArrayList<>();
  private boolean adapterClick;
  private String coachId;
  private boolean isNeedRequest;
  private String queryStr;
  private TextView tvDate;
  private String trainDate;
  /**
   * Sent as the state argument of every query; setClickStatus sets it to "1" or "2".
   */
  private String status = "1";
  /**
   * Reset to 1 before each fresh query and raised by load-more. navigateToHome reads it to decide
   * whether to clear the adapter or append to it.
   */
  private int currentPage = 1;

  @Override protected void onDestroy() {
    super.onDestroy();
    // With the presenter gone, the null check in queryCoachSureRecord drops any query fired after
    // destruction, for example from a late text change.
    iHomePresenter = null;

  }

  public void getCoachStudents() {
    // Argument order is coachId, query, page, date, state. This reloads page 1 of the selected tab
    // with the current name and date filters.
    currentPage = 1;
    queryCoachSureRecord(coachId, queryStr, "1", trainDate, status);
  }

  /**
   * coachId is set only when a login bean is stored and its coach id is non-empty. Otherwise it
   * keeps its earlier value, which is null at first, and queries are still sent with it.
   */
  public void loadCoachId() {
    if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
      LoginRsp mLoginInfo = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
      if (null != mLoginInfo.getCoachId() && !TextUtils.isEmpty(mLoginInfo.getCoachId())) {
        LogUtil.d(TAG, mLoginInfo.getCoachId());
        coachId = mLoginInfo.getCoachId();
      }

    }
  }

  public void testData11() {
    List<TrainingRecord> dataList = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      TrainingRecord trainingRecord = new TrainingRecord();
      dataList.add(trainingRecord);
    }

    List<List<TrainingRecord>> childChild = new ArrayList<>();
    List<TrainingStudentRecord> groupChild = new ArrayList<>();
    if (dataList.size() > 0) {
      for (int i = 0; i < dataList.size(); i++) {
        TrainingStudentRecord sr = new TrainingStudentRecord();
        sr.setPhone(dataList.get(i).getPhone());
        sr.setStudentName(dataList.get(i).getStudentName());
        sr.setSubject(dataList.get(i).getSubject());
        sr.setResult(dataList.get(i).getResult());
        groupChild.add(sr);
        childChild.add(dataList);
      }
    }

  }

  /**
   * Does nothing when no presenter exists, that is before initView or after onDestroy. The page
   * number is passed as a string.
   */
  private void queryCoachSureRecord(String coachId, String query, String pageNum, String trainDate, String state) {
    if (iHomePresenter != null)
      iHomePresenter.queryCoachSureRecord(coachId, query, pageNum, trainDate, state);

  }

  private void dealEnsureTime() {

    List<List<TrainingRecord>> childChild = new ArrayList<>();
    List<TrainingRecord> childList = new ArrayList<>();
    List<TrainingStudentRecord> groupChild = new ArrayList<>();
    if (childList.size() > 0) {
      for (int i = 0; i < childList.size(); i++) {
        TrainingStudentRecord sr = new TrainingStudentRecord();
        sr.setPhone(childList.get(i).getPhone());
        sr.setStudentName(childList.get(i).getStudentName());
        sr.setSubject(childList.get(i).getSubject());
        sr.setResult(childList.get(i).getResult());
        sr.setPhotoUrl(childList.get(i).getPhotoUrl());

        sr.setTraintype(childList.get(i).getTraintype());
        groupChild.add(sr);
        childChild.add(childList);
      }
    }

  }

  /**
   * Highlights the chosen tab with white text on a blue-line background, resets the other two to
   * grey on white, and empties the adapter before requerying. Example: index 2 highlights yibohui,
   * sets status to "2" and queries page "1" with state "2".
   */
  private void setClickStatus(int index) {
    adapter.setSelectStatus(index);

    adapter.clearStudentData();
    currentPage = 1;
    // This value is overwritten in every case below. Any index other than 0, 1 or 2 leaves status as
    // the plain number and sends no query.
    status = Integer.toString(index);
    switch (index) {
      case 0:
        weishenhe.setTextColor(Color.parseColor("#ffffffff"));
        weishenhe.setBackgroundResource(R.drawable.txt_btn_blue_line);
        yitongguo.setTextColor(Color.parseColor("#ff4a4a4a"));
        yitongguo.setBackgroundResource(R.drawable.txt_btn_white_line);
        yibohui.setTextColor(Color.parseColor("#ff4a4a4a"));
        yibohui.setBackgroundResource(R.drawable.txt_btn_white_line);
        status = "1";

        // This restarts at page "1" and keeps the current name filter and date.
        queryCoachSureRecord(coachId, queryStr, "1", trainDate, "1");

        break;
      case 1:
        yitongguo.setTextColor(Color.parseColor("#ffffffff"));
        yitongguo.setBackgroundResource(R.drawable.txt_btn_blue_line);
        weishenhe.setTextColor(Color.parseColor("#ff4a4a4a"));
        weishenhe.setBackgroundResource(R.drawable.txt_btn_white_line);
        yibohui.setTextColor(Color.parseColor("#ff4a4a4a"));
        yibohui.setBackgroundResource(R.drawable.txt_btn_white_line);
        status = "1";
        queryCoachSureRecord(coachId, queryStr, "1", trainDate, "1");

        break;
      case 2:
        yibohui.setTextColor(Color.parseColor("#ffffffff"));
        yibohui.setBackgroundResource(R.drawable.txt_btn_blue_line);
        weishenhe.setTextColor(Color.parseColor("#ff4a4a4a"));
        weishenhe.setBackgroundResource(R.drawable.txt_btn_white_line);
        yitongguo.setTextColor(Color.parseColor("#ff4a4a4a"));
        yitongguo.setBackgroundResource(R.drawable.txt_btn_white_line);
        status = "2";
        queryCoachSureRecord(coachId, queryStr, "1", trainDate, "2");

        break;
    }
  }

  @Override public void onResult(String result) {

  }

  @Override public void save(String message) {

  }

  @Override public void showProgress() {
    showDialog("");
  }

  @Override public void hideProgress() {
    dismissDialog();
  }

  /**
   * On page 1 the adapter is cleared first, so an empty or null result leaves the list empty. On
   * later pages an empty result leaves the shown rows unchanged. Example: three records give three
   * group rows, each with a one-element child list.
   */
  @Override public void navigateToHome(List<TrainingRecord> list) {
    if (currentPage == 1)
      adapter.clearStudentData();
    List<List<TrainingRecord>> childChild = new ArrayList<>();
    List<TrainingStudentRecord> groupChild = new ArrayList<>();

    if (null != list && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        // Copies the fields the adapter shows on the group row, such as photos, addresses,
        // duration and failure reason, from the record into a fresh group object.
        TrainingStudentRecord sr = new TrainingStudentRecord();
        sr.setPhone(list.get(i).getPhone());
        sr.setStudentName(list.get(i).getStudentName());
        sr.setSubject(list.get(i).getSubject());
        sr.setResult(list.get(i).getResult());
        sr.setTrainDate(list.get(i).getTrainDate());
        sr.setDayOfWeek(list.get(i).getDayOfWeek());
        sr.setCoachSurePhoto(list.get(i).getCoachSurePhoto());
        sr.setSignInPhoto(list.get(i).getSignInPhoto());
        sr.setSignOutPhoto(list.get(i).getSignOutPhoto());
        sr.setTraintype(list.get(i).getTraintype());
        sr.setId(list.get(i).getId());
        sr.setPhotoUrl(list.get(i).getPhotoUrl());
        sr.setTimeSize(list.get(i).getTimeSize());
        sr.setFailReason(list.get(i).getFailReason());
        sr.setSignInAddress(list.get(i).getSignInAddress());
        sr.setSignOutAddress(list.get(i).getSignOutAddress());
        groupChild.add(sr);
        // A separate list per record makes group i expand to exactly its own record.
        List<TrainingRecord> trainingRecordList = new ArrayList<>();
        trainingRecordList.add(list.get(i));
        childChild.add(trainingRecordList);
      }

    }
    // Appending to the shared lists, rather than replacing them, is what lets load-more pages pile
    // up under earlier ones.
    if (groupChild.size() > 0) {

      groupList.addAll(groupChild);
      childList.addAll(childChild);
      adapter.setStudentData(groupList, childList);
    }
  }

  /**
   * Fills the list with ten blank records. Every group is paired with the same ten-element list,
   * so each group would expand to all ten records.
   */
  public void testData() {
    List<TrainingRecord> dataList = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      TrainingRecord trainingRecord = new TrainingRecord();
      dataList.add(trainingRecord);
    }

    List<List<TrainingRecord>> childChild = new ArrayList<>();
    List<TrainingStudentRecord> groupChild = new ArrayList<>();
    if (dataList.size() > 0) {
      for (int i = 0; i < dataList.size(); i++) {
        TrainingStudentRecord sr = new TrainingStudentRecord();
        sr.setPhone(dataList.get(i).getPhone());
        sr.setStudentName(dataList.get(i).getStudentName());
        sr.setSubject(dataList.get(i).getSubject());
        sr.setResult(dataList.get(i).getResult());
        groupChild.add(sr);
        childChild.add(dataList);
      }

    }
    adapter.clearStudentData();
    if (groupChild.size() > 0) {

      groupList.addAll(groupChild);
      childList.addAll(childChild);
      adapter.setStudentData(groupList, childList);
    } else {
      adapter.clearStudentData();
    }

  }

  /**
   * Creates the presenter with this activity as its view. Any query before this point is dropped
   * by the null check in queryCoachSureRecord. Also enables load-more and installs a classic
   * header and footer with white primary and black accent colours.
   */
  @Override protected void initView() {
    StatusBarUtils.setTransparent(this);
    StatusBarUtils.setTextDark(this, true);
    iHomePresenter = new XinYangHomePresenterImpl(this);
    weishenhe = findViewById(R.id.weishenhe);
    yitongguo = findViewById(R.id.yitongguo);
    yibohui = findViewById(R.id.yibohui);
    inputName = findViewById(R.id.search_jiaxiao);
    refreshLayout = findViewById(R.id.refreshLayout);
    refreshLayout.setEnableLoadMore(true);

    final ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
    mClassicsHeader.setPrimaryColor(Color.WHITE);
    mClassicsHeader.setAccentColor(Color.BLACK);
    refreshLayout.setRefreshHeader(mClassicsHeader);

    final ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
    mClassicsFooter.setPrimaryColor(Color.WHITE);
    mClassicsFooter.setAccentColor(Color.BLACK);
    refreshLayout.setRefreshFooter(mClassicsFooter);

  }

  @Override protected void initData() {
    // Loaded before the watcher is attached, so search queries carry the stored coach id.
    loadCoachId();
    inputName.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

      }

      // Runs after every edit, so each keystroke sends a new page-1 query with the updated text,
      // keeping the current date and tab.
      @Override public void afterTextChanged(Editable editable) {
        queryStr = editable.toString();
        currentPage = 1;
        queryCoachSureRecord(coachId, queryStr, "1", trainDate, status);
      }
    });

  }

  /**
   * Builds the adapter over the shared group and child lists, then wires refresh, load-more, list
   * clicks, the back button, the tabs and the date picker. It finishes by selecting a tab.
   */
  @Override protected void initEvent() {
    isNeedRequest = false;

    ExpandableListView mExpandableListView = findViewById(R.id.expandableListView);
    adapter = new ExpandableXinYangSubjectTimeAdapter(this, groupList, childList, new XinYangClickEventInterface() {

      @Override public void callPhone() {
        // Only records that a call was tapped; nothing else happens here.
        adapterClick = true;

      }

      @Override public void agree(String id) {

      }

      @Override public void disAgree(String id) {

      }
    });
    //刷新
    refreshLayout.setOnRefreshListener(refreshlayout -> {
      // The refresh header is closed right away, before the query's result arrives.
      refreshlayout.finishRefresh();
      currentPage = 1;
      queryCoachSureRecord(coachId, queryStr, "1", trainDate, status);
    });
    //加载更多
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      // The pre-increment sends the next page, so 1 becomes 2. When that result arrives,
      // navigateToHome sees currentPage 2 and appends instead of clearing.
      int page = ++currentPage;
      queryCoachSureRecord(coachId, queryStr, page + "", trainDate, status);
      refreshlayout.finishLoadMore();
    });
    mExpandableListView.setAdapter(adapter);
    mExpandableListView.expandGroup(0);
    mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v,

          int groupPosition, long id) {

        // Returning false leaves the list's default expand and collapse handling for group taps.
        return false;

      }

    });
    // Returning true marks child taps as handled, so the list does nothing further with them.
    mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

      @Override
      public boolean onChildClick(ExpandableListView parent, View v,

          int groupPosition, int childPosition, long id) {
        //这里的代码是二级列表监听方法

        return true;

      }

    });
    mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
      @Override public void onGroupCollapse(int groupPosition) {

      }
    });
    mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
      @Override public void onGroupExpand(int groupPosition) {

      }
    });

    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });

    weishenhe.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // weishenhe and yitongguo both pass index 1, which highlights yitongguo and queries state
        // "1".
        setClickStatus(1);

      }
    });
    yitongguo.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        setClickStatus(1);

      }
    });

    yibohui.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Index 2 highlights this tab and queries state "2".
        setClickStatus(2);

      }
    });
    // Looked up here so the date listener can write the picked date into it.
    tvDate = findViewById(R.id.tv_date_picker);
    tvDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePicker();
      }
    });

    // The initial selection sends a query at startup. onResume then sends the same one again through
    // getCoachStudents.
    setClickStatus(1);
  }

  /**
   * Gives the presenter this activity as its Context.
   */
  @Override public Context getActivityContext() {
    return this;
  }

  @Override public void showToast(String message) {
    ToastUtils.showShort(message);
  }

  @Override protected int getLayoutId() {
    return R.layout.xinyang_ensure_time;

  }

  /**
   * Each resume reloads page 1 with the current filters, including the first resume after
   * creation.
   */
  @Override public void onResume() {
    super.onResume();
    getCoachStudents();
  }

  /**
   * Only logs, and only a marker when both codes are 10001. It then clears isNeedRequest.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.d("onActivity100001", "resultCode");
    if (resultCode == 10001) {
      if (requestCode == 10001) {
        Log.d("onActivity100001", "1111");
      }

    }
    isNeedRequest = false;

  }

  /**
   * Opens the picker on today's date. Calendar.MONTH and the listener's month are zero-based,
   * hence the + 1.
   */
  private void showDatePicker() {
    Calendar calendar = Calendar.getInstance();
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // No zero padding is added. Example: year Y, month index 2 and day 5 give the label
        // "Y.3.5" and the query date "Y-3-5".
        String strDate = year + "." + (month + 1) + "." + dayOfMonth;
        trainDate = year + "-" + (month + 1) + "-" + dayOfMonth;

        tvDate.setText(strDate);
        // Picking a date restarts at page 1 and keeps the name filter.
        currentPage = 1;
        queryCoachSureRecord(coachId, queryStr, "1", trainDate, status);

      }
    };

    DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialog, dateSetListener, year,
                                                             month, day);
    datePickerDialog.show();
  }

}
