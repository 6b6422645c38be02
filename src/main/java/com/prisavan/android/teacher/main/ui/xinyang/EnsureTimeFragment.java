/*
 * Shows a coach the training records awaiting confirmation as an expandable list, and sends the
 * coach's agree or reject decision through an IXinYangHomePresenter. setUpView builds the
 * presenter and the three tab views, setUpData builds the adapter and listeners and starts the
 * first query, and onResume repeats that query. The presenter answers through the IXinYangHomeView
 * callbacks, with navigateToHome filling the list. An agree or disAgree tap stores the choice and
 * record id, then asks the presenter for the coach's sign status. onResult then either saves at
 * once, opens a reject-reason dialog, or first sends the coach to SignUpActivity and finishes in
 * onActivityResult, and each save callback queries the list again.
 */
package com.prisavan.android.teacher.main.ui.xinyang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseFragment;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.adapter.xinyang.ExpandableXinYangSubjectTimeAdapter;
import com.prisavan.android.teacher.main.presenter.xinyang.IXinYangHomePresenter;
import com.prisavan.android.teacher.main.presenter.xinyang.XinYangHomePresenterImpl;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.response.TrainingStudentRecord;
import com.prisavan.android.teacher.main.view.xinyang.IXinYangHomeView;
import com.prisavan.android.teacher.me.presenter.XinYangClickEventInterface;
import com.prisavan.android.teacher.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * The presenter drives this fragment through the view callbacks, while the group and child lists
 * are owned here and handed to the adapter on each update.
 */
public class EnsureTimeFragment extends BaseFragment implements IXinYangHomeView {

    private static final String TAG = "BringStudentFragment";

    /**
     * Creates the fragment with an empty argument bundle; this class never reads any arguments
     * back.
     */
    public static EnsureTimeFragment newInstance() {
        EnsureTimeFragment fragment =
                new EnsureTimeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.ensure_time_fragment;
    }

    private ExpandableXinYangSubjectTimeAdapter adapter;
    private TextView weishenhe, yitongguo, yibohui;

    /**
     * Each group is one TrainingStudentRecord, and the child list at the same index holds the
     * TrainingRecord it was built from, so the two lists must stay the same length and in the same
     * order.
     */
    private List<TrainingStudentRecord> groupList = new ArrayList<>();
    private List<List<TrainingRecord>> childList = new ArrayList<>();

    private IXinYangHomePresenter iHomePresenter;
    /**
     * Parent fragment that owns the date view; setClickStatus calls it on every tab click, so
     * setXinYangHomeFragment must run before any tab is tapped.
     */
    private XinYangHomeFragment xinYangHomeFragment;

    @Override
    protected void setUpView() {
        iHomePresenter = new XinYangHomePresenterImpl(this);
        weishenhe = getContentView().findViewById(R.id.weishenhe);
        yitongguo = getContentView().findViewById(R.id.yitongguo);
        yibohui = getContentView().findViewById(R.id.yibohui);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the presenter gone, every later presenter call here is skipped by its null check,
        // so callbacks arriving after the view is destroyed send nothing.
        iHomePresenter = null;
    }

    public void setXinYangHomeFragment(XinYangHomeFragment xinYangHomeFragment) {
        this.xinYangHomeFragment = xinYangHomeFragment;
    }

    /**
     * Cached by queryNeedSureClassList and reused by the agree, disagree and save paths; they stay
     * null until a stored login with a non-empty coach id has been read.
     */
    private String coachId;
    private String schoolId;

    /**
     * Loads the stored login bean and, when it holds a coach id, asks the presenter for the
     * records awaiting confirmation; the results come back through navigateToHome.
     */
    public void queryNeedSureClassList() {
        if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) == null) {
            return;
        }
        LoginRsp loginRsp = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);

        // A missing or empty coach id stops the query and leaves the cached ids as they were.
        if (loginRsp.getCoachId() == null || TextUtils.isEmpty(loginRsp.getCoachId())) {
            return;
        }
        LogUtil.d(TAG, loginRsp.getCoachId());
        coachId = loginRsp.getCoachId();
        schoolId = loginRsp.getSchoolId();
        //获取数据
        if (iHomePresenter != null) {
            iHomePresenter.queryNeedSureClassList(loginRsp.getCoachId(), loginRsp.getSchoolId());
        }
    }

    private boolean adapterClick;
    /**
     * Last decision reported by the adapter: true after agree, false after disAgree; onResult and
     * onActivityResult branch on it.
     */
    private boolean isAgree;
    /**
     * Id of the record the pending decision applies to; it is sent with every saveCoachSureInfo
     * call.
     */
    private String learnOutRecordId;

    @Override
    protected void setUpData() {
        isNeedRequest = false;
        ExpandableListView expandableListView = getContentView().findViewById(R.id.expandableListView);
        // The adapter reports row actions through this callback. Agree and disAgree only record
        // the choice and check the coach's sign status; the save itself happens later, in onResult
        // or onActivityResult.
        adapter = new ExpandableXinYangSubjectTimeAdapter(getActivity(), groupList, childList, new XinYangClickEventInterface() {
            @Override
            public void callPhone() {
                //是否联络
                adapterClick = true;
            }

            @Override
            public void agree(String learnOutRecordId) {
                //是否同意
                isAgree = true;
                EnsureTimeFragment.this.learnOutRecordId = learnOutRecordId;
                if (iHomePresenter != null) {
                    iHomePresenter.queryCoachSureStatus(coachId, schoolId);
                }
            }

            @Override
            public void disAgree(String learnOutRecordId) {
                //是否同意
                isAgree = false;
                EnsureTimeFragment.this.learnOutRecordId = learnOutRecordId;
                if (iHomePresenter != null) {
                    iHomePresenter.queryCoachSureStatus(coachId, schoolId);
                }
            }
        });
        expandableListView.setAdapter(adapter);
        // Opens the first group by default.
        expandableListView.expandGroup(0);//默认展开项
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {

                // Returning false leaves group taps to the list's default expand and collapse
                // handling.
                return false;
            }
        });
        //去除点击事件
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                // Returning true consumes child taps, so the list does no default handling for
                // them.
                return true;//记得return true
            }
        });
        //监听展开事件
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
            }
        });
        //监听折叠事件
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int position) {
                //折叠项
            }
        });
        // The three tabs map to indexes 0, 1 and 2 in setClickStatus.
        weishenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickStatus(0);
            }
        });
        yitongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickStatus(1);
            }
        });
        yibohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClickStatus(2);
            }
        });
        // Starts the first load only after the adapter exists, so navigateToHome has an adapter to
        // fill.
        queryNeedSureClassList();

    }

    private void dealEnsureTime() {
        List<TrainingStudentRecord> studentList = new ArrayList<>();
        List<TrainingRecord> child = new ArrayList<>();
        List<List<TrainingRecord>> childList = new ArrayList<>();

        if (child.size() > 0) {
            for (int i = 0; i < child.size(); i++) {
                TrainingStudentRecord record = new TrainingStudentRecord();
                record.setPhone(child.get(i).getPhone());
                record.setStudentName(child.get(i).getStudentName());
                record.setSubject(child.get(i).getSubject());
                record.setResult(child.get(i).getResult());
                record.setPhotoUrl(child.get(i).getPhotoUrl());
                record.setTraintype(child.get(i).getTraintype());
                record.setDayOfWeek(child.get(i).getDayOfWeek());
                record.setTrainDate(child.get(i).getTrainDate());
                record.setId(child.get(i).getId());
                studentList.add(record);
                childList.add(child);
            }
        }
    }

    //点击状态切换
    private void setClickStatus(int index) {
        // The adapter learns the selected index before the restyle. The selected tab then gets
        // white text on the blue background, and the other two get grey text on the white
        // background.
        adapter.setSelectStatus(index);
        // Any index other than 0, 1 or 2 updates only the adapter and leaves the tab styles and
        // the date view unchanged.
        switch (index) {
            case 0:
                weishenhe.setTextColor(Color.parseColor("#ffffffff"));
                weishenhe.setBackgroundResource(R.drawable.txt_btn_blue_line);
                yitongguo.setTextColor(Color.parseColor("#ff4a4a4a"));
                yitongguo.setBackgroundResource(R.drawable.txt_btn_white_line);
                yibohui.setTextColor(Color.parseColor("#ff4a4a4a"));
                yibohui.setBackgroundResource(R.drawable.txt_btn_white_line);

                // Index 0 hides the parent's date view, while indexes 1 and 2 show it.
                xinYangHomeFragment.setTvDateVisibility(View.GONE);
                break;
            case 1:
                yitongguo.setTextColor(Color.parseColor("#ffffffff"));
                yitongguo.setBackgroundResource(R.drawable.txt_btn_blue_line);
                weishenhe.setTextColor(Color.parseColor("#ff4a4a4a"));
                weishenhe.setBackgroundResource(R.drawable.txt_btn_white_line);
                yibohui.setTextColor(Color.parseColor("#ff4a4a4a"));
                yibohui.setBackgroundResource(R.drawable.txt_btn_white_line);

                xinYangHomeFragment.setTvDateVisibility(View.VISIBLE);
                break;
            case 2:
                yibohui.setTextColor(Color.parseColor("#ffffffff"));
                yibohui.setBackgroundResource(R.drawable.txt_btn_blue_line);
                weishenhe.setTextColor(Color.parseColor("#ff4a4a4a"));
                weishenhe.setBackgroundResource(R.drawable.txt_btn_white_line);
                yitongguo.setTextColor(Color.parseColor("#ff4a4a4a"));
                yitongguo.setBackgroundResource(R.drawable.txt_btn_white_line);

                xinYangHomeFragment.setTvDateVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public Context getActivityContext() {
        return getActivity();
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
    public void navigateToHome(List<TrainingRecord> records) {
        // Each record becomes its own group: a TrainingStudentRecord copied field by field for the
        // header, plus a one-element child list holding the original record. For example, three
        // records give three groups, each with one child.
        adapter.clearStudentData();

        List<TrainingStudentRecord> studentList = new ArrayList<>();
        List<List<TrainingRecord>> childList = new ArrayList<>();

        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                TrainingStudentRecord record = new TrainingStudentRecord();
                record.setPhone(records.get(i).getPhone());
                record.setStudentName(records.get(i).getStudentName());
                record.setSubject(records.get(i).getSubject());
                record.setResult(records.get(i).getResult());
                record.setTrainDate(records.get(i).getTrainDate());
                record.setDayOfWeek(records.get(i).getDayOfWeek());
                //教练端到岗图片路径
                record.setCoachSurePhoto(records.get(i).getCoachSurePhoto());
                record.setSignInPhoto(records.get(i).getSignInPhoto());
                record.setSignOutPhoto(records.get(i).getSignOutPhoto());
                record.setTraintype(records.get(i).getTraintype());
                record.setId(records.get(i).getId());
                record.setPhotoUrl(records.get(i).getPhotoUrl());
                record.setTimeSize(records.get(i).getTimeSize());
                //签到地址
                record.setSignInAddress(records.get(i).getSignInAddress());
                //签出地址
                record.setSignOutAddress(records.get(i).getSignOutAddress());
                studentList.add(record);
                List<TrainingRecord> childRecords = new ArrayList<>();
                childRecords.add(records.get(i));
                childList.add(childRecords);
            }
        }
        // A null or empty response adds nothing here, so the adapter stays in whatever state
        // clearStudentData left it. Otherwise the new groups are appended to groupList and
        // childList, and the full lists are handed to the adapter.
        if (studentList.size() > 0) {
            groupList.addAll(studentList);
            this.childList.addAll(childList);
            adapter.setStudentData(groupList, this.childList);
        }
    }

    /**
     * Fills the list with ten empty TrainingRecord rows, built much as in navigateToHome, except
     * that every group's child entry is the same ten-element list.
     */
    public void testData() {
        List<TrainingRecord> child = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            child.add(new TrainingRecord());
        }
        //需要处理数据
        List<TrainingStudentRecord> studentList = new ArrayList<>();
        List<List<TrainingRecord>> childList = new ArrayList<>();
        if (child.size() > 0) {
            for (int i = 0; i < child.size(); i++) {
                TrainingStudentRecord record = new TrainingStudentRecord();
                record.setPhone(child.get(i).getPhone());
                record.setStudentName(child.get(i).getStudentName());
                record.setSubject(child.get(i).getSubject());
                record.setResult(child.get(i).getResult());
                record.setTrainDate(child.get(i).getTrainDate());
                record.setDayOfWeek(child.get(i).getDayOfWeek());
                record.setTraintype(child.get(i).getTraintype());
                studentList.add(record);
                childList.add(child);
            }
        }
        adapter.clearStudentData();
        if (studentList.size() > 0) {
            groupList.addAll(studentList);
            this.childList.addAll(childList);
            adapter.setStudentData(groupList, this.childList);
        } else {
            adapter.clearStudentData();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Receives the sign status requested by agree or disAgree; a null or empty status does
     * nothing. Status "1" lets the decision go through at once: agree saves with status "1" and an
     * empty reason, while disagree opens the reason dialog. Any other status opens SignUpActivity
     * first, under request code 10001.
     */
    @Override
    public void onResult(String signType) {
        if (signType == null || TextUtils.isEmpty(signType)) {
            return;
        }
        if (signType.equals("1")) {
            if (isAgree) {
                if (iHomePresenter != null) {
                    iHomePresenter.saveCoachSureInfo(coachId, "", learnOutRecordId, "1");
                }
            } else {
                showRejectDialog();
            }
        } else {
            startActivityForResult(new Intent(getActivityContext(), SignUpActivity.class), 10001);
        }
    }

    /**
     * Runs after a save and reloads the list from the presenter.
     */
    @Override
    public void save(String message) {
        queryNeedSureClassList();
    }

    @Override
    public void onResume() {
        super.onResume();
        queryNeedSureClassList();
    }

    private boolean isNeedRequest;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivity100001", "resultCode");
        // Only a successful return from the SignUpActivity launch in onResult continues the
        // pending decision, using the same agree-or-reject branch as a "1" status.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            Log.d("onActivity100001", "1111");
            if (isAgree) {
                if (iHomePresenter != null) {
                    iHomePresenter.saveCoachSureInfo(coachId, "", learnOutRecordId, "1");
                }
            } else {
                showRejectDialog();
            }
        }
        isNeedRequest = false;
    }

    /**
     * Builds a dialog for the rejection reason that the back key cannot cancel; only the confirm
     * button sends anything to the presenter.
     */
    public void showRejectDialog() {
        Dialog reasonDialog = new Dialog(getActivityContext());
        // 去掉dialog的标题，需要在setContentView()之前调用
        reasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 调用setContentView()方法
        reasonDialog.setContentView(R.layout.dialog_reject_reason);
        // 设置使用返回键不能取消dialog
        reasonDialog.setCancelable(false);
        EditText reason_input = reasonDialog.findViewById(R.id.reason_input);
        TextView counter = reasonDialog.findViewById(R.id.counter);
        Button cancel_btn = reasonDialog.findViewById(R.id.cancel_btn);
        Button confirm_btn = reasonDialog.findViewById(R.id.confirm_btn);
        cancel_btn.setOnClickListener(view -> reasonDialog.dismiss());
        confirm_btn.setOnClickListener(view -> {
            // A blank or whitespace-only reason is refused with a toast and the dialog stays open.
            // Otherwise the untrimmed text is saved with status "2" and the dialog closes.
            if (reason_input.getText().toString().trim().isEmpty()) {
                Toast.makeText(getActivityContext(), "请填写驳回理由", Toast.LENGTH_SHORT).show();
            } else {
                if (iHomePresenter != null) {
                    iHomePresenter.saveCoachSureInfo(coachId, reason_input.getText().toString(),
                            learnOutRecordId, "2");
                }
                reasonDialog.dismiss();
            }
        });
        reason_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current length against 500; for example, 12 typed characters display
                // 12/500.
                counter.setText(charSequence.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        reasonDialog.show();
        // Widens the shown dialog to the parent's width while its height wraps the content;
        // copying the current attributes first keeps all the other window settings.
        Window window = reasonDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }


}
