/*
 * Shows the logged-in coach's students as an expandable list of groups with student rows, and
 * filters it by the text typed into the search box. setUpView builds the presenter and finds the
 * search field, both of which setUpData then relies on, so setUpView must run first. setUpData
 * wires up the adapter, the click handlers and the text watcher, then asks for the list. The
 * presenter answers through navigateToHome, which refills the two parallel lists behind the
 * adapter, and onResume uses two flags to decide whether returning to the screen reloads.
 */
package com.prisavan.android.teacher.main.ui.ankang;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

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

public class AnKangHomeFragment extends BaseFragment implements IHomeView {
    private IHomePresenter iHomePresenter;
    private ExpandableSubjectAdapter adapter;
    /**
     * groupList and childList run in parallel: childList.get(i) holds the students of
     * groupList.get(i), and the child click handler indexes both with the same group position.
     */
    private List<HomeStudentList> groupList = new ArrayList<>();
    private List<List<StudentInfoList>> childList = new ArrayList<>();
    private static final String TAG = "HomeFragment";
    /**
     * Stays false until the first onResume after setUpData or onActivityResult has used it up;
     * adapterClick records that the adapter started a phone call.
     */
    private boolean isNeedRequest;
    private boolean adapterClick;
    private EditText inputName;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.ankang_home_fragment;
    }

    @Override
    protected void setUpView() {
        iHomePresenter = new HomePresenterImpl(this);
        inputName = getContentView().findViewById(R.id.search_jiaxiao);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        iHomePresenter = null;
    }

    /**
     * Reads the saved login bean and sends a request only when it has a non-empty coach id and the
     * presenter still exists; after onDestroyView the presenter is null, so late calls from the
     * text watcher or the adapter do nothing. Every reload path passes an empty name.
     */
    private void getCoachStudents(String stuName) {
        LoginRsp loginRsp = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
        if (loginRsp != null && loginRsp.getCoachId() != null && !TextUtils.isEmpty(loginRsp.getCoachId())) {
            LogUtil.d(TAG, loginRsp.getCoachId());
            if (iHomePresenter != null) {
                iHomePresenter.coachLearnStudent(loginRsp.getCoachId(), stuName);
            }
        }
    }

    @Override
    protected void setUpData() {
        // Reset here so that the first onResume after setup skips its reload, because this method
        // already sends the first request at its end.
        isNeedRequest = false;
        ExpandableListView expandableListView = getContentView().findViewById(R.id.expandableListView);
        adapter = new ExpandableSubjectAdapter(getActivity(), groupList, childList, new ClickEventInterface() {
            @Override
            public void callPhone() {
                // Set so that the onResume which follows the call returns without reloading the
                // list.
                adapterClick = true;
            }

            @Override
            public void refreshData() {
                getCoachStudents("");
            }
        });
        expandableListView.setAdapter(adapter);
        expandableListView.expandGroup(0);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Returning false leaves the click unhandled, so ExpandableListView applies its
                // default expand or collapse.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent studyIntent = new Intent(getActivity(), StudyDetailActivity.class);
                studyIntent.putExtra("group", groupList.get(groupPosition));
                studyIntent.putExtra("child", childList.get(groupPosition).get(childPosition));
                // onActivityResult does not check this request code; it reacts to any result.
                startActivityForResult(studyIntent, 10000);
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
        inputName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends one request with the box's full current text; clearing the box
                // sends an empty name.
                String input = s.toString();
                getCoachStudents(input);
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
    public void navigateToHome(List<HomeStudentList> homeStudentLists) {
        // Clears the adapter, then appends each group and its student list at matching indices
        // before handing both lists back. For example, two groups with three and zero students
        // give a groupList of size two and a childList whose entries are the three-student list
        // and the second group's list. A null or empty response only clears the adapter.
        adapter.clearStudentData();
        if (homeStudentLists != null && homeStudentLists.size() > 0) {
            groupList.addAll(homeStudentLists);
            for (int i = 0; i < homeStudentLists.size(); i++) {
                childList.add(homeStudentLists.get(i).getStudentInfoList());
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

    // Skips the reload on the first resume, after returning from an activity result, and after a phone call from the adapter.
    @Override
    public void onResume() {
        super.onResume();
        if (!isNeedRequest) {
            isNeedRequest = true;
            return;
        }
        if (adapterClick) {
            adapterClick = false;
            return;
        }
        // Reloads with an empty name, so the list comes back unfiltered even if the search box
        // still holds text.
        getCoachStudents("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A fragment receives its result before onResume, so clearing the flag here makes that
        // resume skip the reload.
        isNeedRequest = false;
    }
}
