/*
 * Lists the logged-in coach's students as expandable groups. Each group is a student, and its
 * children are that student's getStudentInfoList entries. getCoachStudents needs a stored login
 * with a coach id and a live presenter; the reply reaches navigateToHome, which fills groupList
 * and childList and hands them to the adapter. Tapping a child opens XinyangStudyDetailActivity.
 * onResume reloads the list on return, except on the first resume, after the adapter's callPhone
 * callback, and straight after that activity returns a result.
 */
package com.prisavan.android.teacher.main.ui.xinyang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.base.BaseFragment;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.adapter.ankang.ExpandableSubjectAdapter;
import com.prisavan.android.teacher.main.presenter.HomePresenterImpl;
import com.prisavan.android.teacher.main.presenter.IHomePresenter;
import com.prisavan.android.teacher.main.response.HomeStudentList;
import com.prisavan.android.teacher.main.response.StudentInfoList;
import com.prisavan.android.teacher.main.view.IHomeView;
import com.prisavan.android.teacher.me.presenter.ClickEventInterface;
import com.prisavan.android.teacher.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BringStudentFragment extends BaseFragment implements IHomeView {


    private static final String TAG = "BringStudentFragment";
    private IHomePresenter iHomePresenter;
    private ExpandableSubjectAdapter adapter;
    /**
     * Kept parallel to childList: index i there holds the children of group i here. The child
     * click handler relies on this.
     */
    private List<HomeStudentList> groupList = new ArrayList<>();

    private List<List<StudentInfoList>> childList = new ArrayList<>();
    /**
     * When false, the next onResume only sets it to true and does not reload.
     */
    private boolean isNeedRequest;
    /**
     * Set by the adapter's callPhone callback, so the next resume skips one reload and clears it.
     */
    private boolean adapterClick;


    public static BringStudentFragment newInstance() {
        BringStudentFragment fragment = new BringStudentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.bring_student_fragment;
    }

    @Override
    protected void setUpView() {

        iHomePresenter = new HomePresenterImpl(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        iHomePresenter = null;
    }

    public void getCoachStudents(String stuName) {
        // With no saved login bean or an empty coach id, nothing is requested.
        if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
            LoginRsp loginRsp = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
            if (loginRsp.getCoachId() != null && !TextUtils.isEmpty(loginRsp.getCoachId())) {
                LogUtil.d(TAG, loginRsp.getCoachId());
                // Null after onDestroyView, so calls made once the view is gone are dropped.
                if (iHomePresenter != null) {
                    iHomePresenter.coachLearnStudent(loginRsp.getCoachId(),stuName);

                }
            }
        }

    }

    @Override
    protected void setUpData() {
        // Reset here so the first onResume after setup does not repeat the request made at the end
        // of this method.
        isNeedRequest = false;
        ExpandableListView expandableListView = getContentView().findViewById(R.id.expandableListView);
        adapter = new ExpandableSubjectAdapter(getActivity(), groupList, childList, false, new ClickEventInterface() {
            @Override
            public void callPhone() {
                adapterClick = true;
            }

            @Override
            public void refreshData() {
                getCoachStudents("");
            }
        });
        expandableListView.setAdapter(adapter);
        expandableListView.expandGroup(0); // 默认展开第一组
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning false leaves expanding and collapsing to the ExpandableListView
                // itself.
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent(getActivity(), XinyangStudyDetailActivity.class);
                // groupPosition and childPosition index the parallel lists directly.
                intent.putExtra("group", groupList.get(groupPosition));
                intent.putExtra("child", childList.get(groupPosition).get(childPosition));
                // Request code 10000. onActivityResult ignores the code and the result and only
                // clears isNeedRequest.
                startActivityForResult(intent, 10000);
                return true;
            }
        });
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
        getCoachStudents("");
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
    public void navigateToHome(List<HomeStudentList> studentList) {
        // Each student becomes a group, and its getStudentInfoList is added at the same index in
        // childList. A null or empty result leaves the adapter cleared.
        adapter.clearStudentData();
        if (studentList != null && studentList.size() > 0) {
            groupList.addAll(studentList);
            for (int i = 0; i < studentList.size(); i++) {
                childList.add(studentList.get(i).getStudentInfoList());
            }
            adapter.setStudentData(groupList, childList);
        } else {
            adapter.clearStudentData();

        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onResume() {
        super.onResume();
        // First resume: arm only. Later resumes: skip once if adapterClick is set, otherwise
        // reload with an empty name filter.
        if (!isNeedRequest) {
            isNeedRequest = true;
        } else {
            if (adapterClick) {
                adapterClick = false;
                return;
            }
            getCoachStudents("");

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive before onResume, so the resume that follows only re-arms and the list is
        // not reloaded.
        isNeedRequest = false;
    }
}
