/*
 * Feeds an expandable list in which each group row is a student (name, stage, phone, training
 * type, round avatar) and the group's children are that student's per-subject progress rows.
 * groupList and childList are parallel: childList.get(i) holds the rows for groupList.get(i), so
 * both are replaced together through setStudentData. Group rows make the phone text dial the
 * student and then notify the ClickEventInterface, and a refresh icon forwards to refreshData.
 * Child rows pick their labels and visible blocks from the subject code "1", "2" or "3", and any
 * other code is drawn as subject four. isShowDistance decides whether units, remaining amounts and
 * the bottom mileage block appear.
 */
package com.prisavan.android.teacher.main.adapter.ankang;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.main.response.HomeStudentList;
import com.prisavan.android.teacher.main.response.StudentInfoList;
import com.prisavan.android.teacher.me.presenter.ClickEventInterface;
import com.prisavan.android.teacher.utils.PhoneCallUtil;

import java.util.List;

public class ExpandableSubjectAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<HomeStudentList> groupList;
    private List<List<StudentInfoList>> childList;
    private ClickEventInterface clickEventInterface;
    /**
     * Defaults to true; only the five-argument constructor changes it. When false, subjects one
     * and four show bare numbers without units or the remaining-time part, and the bottom block is
     * hidden for every subject.
     */
    private boolean isShowDistance = true;

    /**
     * Keeps the caller's lists by reference rather than copying them, so the adapter and the
     * caller share the same list objects.
     */
    public ExpandableSubjectAdapter(Context context, List<HomeStudentList> groupList, List<List<StudentInfoList>> childList, ClickEventInterface clickEventInterface) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
        this.clickEventInterface = clickEventInterface;
    }

    public ExpandableSubjectAdapter(Context context, List<HomeStudentList> groupList, List<List<StudentInfoList>> childList, boolean isShowDistance, ClickEventInterface clickEventInterface) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
        this.isShowDistance = isShowDistance;
        this.clickEventInterface = clickEventInterface;
    }

    // 设置数据
    public void setStudentData(List<HomeStudentList> groupList, List<List<StudentInfoList>> childList) {
        this.groupList = groupList;
        this.childList = childList;
        notifyDataSetChanged();
    }

    // 清空数据
    public void clearStudentData() {
        // Clears the shared lists in place, which also empties any list the caller still holds; a
        // null list here throws NullPointerException.
        this.groupList.clear();
        this.childList.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        // The range checks in this adapter go through this count, so groupList must not be null.
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range group, or a group whose child list is null, reports 0 children; e.g.
        // group 5 of 3 returns 0.
        if (!isGroupPositionValid(groupPosition)) {
            return 0;
        }
        List<StudentInfoList> children = childList.get(groupPosition);
        return children != null ? children.size() : 0; // 确保不会因为 null 而抛出异常
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (!isGroupPositionValid(groupPosition)) {
            // An invalid position returns a new placeholder Object instead of null, unlike
            // getChild, which returns null.
            return new Object();
        }
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (!isChildPositionValid(groupPosition, childPosition)) {
            return null;
        }
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        if (!isGroupPositionValid(groupPosition)) {
            return -1; // 无效值
        }
        // IDs are plain positions, so child IDs repeat across groups; e.g. the first child of
        // every group has ID 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        if (!isChildPositionValid(groupPosition, childPosition)) {
            return -1; // 无效值
        }
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The row's views are inflated and looked up once and cached in a holder stored as the
        // view's tag; recycled rows reuse that holder, so every field bound below is reset on each
        // bind.
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_group_item, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.parent_textview_id = convertView.findViewById(R.id.parent_textview_id);
            groupViewHolder.parent_image = convertView.findViewById(R.id.parent_image);
            groupViewHolder.show_detail = convertView.findViewById(R.id.show_detail);
            groupViewHolder.subject = convertView.findViewById(R.id.subject);
            groupViewHolder.phone = convertView.findViewById(R.id.parent_textview_phone);
            groupViewHolder.carType = convertView.findViewById(R.id.car_type);
            groupViewHolder.avatar = convertView.findViewById(R.id.avatar);
            groupViewHolder.refresh = convertView.findViewById(R.id.refrush);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        // Binding indexes groupList directly, without the range check that getGroup applies.
        groupViewHolder.parent_textview_id.setText(groupList.get(groupPosition).getStudentName());
        groupViewHolder.subject.setText("当前阶段： " + groupList.get(groupPosition).getSubject());
        // 拨打电话
        groupViewHolder.phone.setText(groupList.get(groupPosition).getStudentTelephone());
        groupViewHolder.carType.setText(groupList.get(groupPosition).getTraintypeName());

        // Glide loads the photo URL, crops it to a circle and uses the context of the carType
        // view.
        Glide.with(groupViewHolder.carType.getContext())
                .load(groupList.get(groupPosition).getStuPhotoUrl())
                .transform(new CircleCrop())
                .into(groupViewHolder.avatar);

        // A new listener is attached on every bind and captures the current groupPosition, so a
        // recycled row dials the student it now shows. The cast requires the constructor's context
        // to be an Activity, and clickEventInterface is notified after the dial call.
        groupViewHolder.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开系统拨号器，并设置电话
                PhoneCallUtil.callPhone((Activity) context, groupList.get(groupPosition).getStudentTelephone());
                clickEventInterface.callPhone();
            }
        });

        groupViewHolder.refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新接口调用返回数据
                clickEventInterface.refreshData();
            }
        });

        // The label and arrow are set on every bind from isExpanded, so recycled rows never keep a
        // stale state.
        if (isExpanded) {
            groupViewHolder.show_detail.setText("详情收起");
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.up));
        } else {
            groupViewHolder.show_detail.setText("详情展开");
            groupViewHolder.parent_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.down));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_child_item, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.chidren_item = convertView.findViewById(R.id.chidren_item);
            childViewHolder.bottom = convertView.findViewById(R.id.bottom);
            childViewHolder.detail1 = convertView.findViewById(R.id.detail1);
            childViewHolder.bottom_chidren_item = convertView.findViewById(R.id.bottom_chidren_item);
            childViewHolder.chidren_time = convertView.findViewById(R.id.chidren_time);
            childViewHolder.bottom_chidren_time = convertView.findViewById(R.id.bottom_chidren_time);
            childViewHolder.chidren_subject_time = convertView.findViewById(R.id.chidren_subject_time);
            childViewHolder.bottom_chidren_subject_time = convertView.findViewById(R.id.bottom_chidren_subject_time);
            childViewHolder.line1 = convertView.findViewById(R.id.line1);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // line1 is reset to hidden first because a recycled row may still show subject three's
        // divider; only the subject "3" branch turns it back on.
        childViewHolder.line1.setVisibility(View.GONE);
        // The subject is compared with equals, so a null subject throws here. Subject three shows
        // the bottom block and hides detail1, and it fills both the time texts and the mileage
        // texts.
        if (childList.get(groupPosition).get(childPosition).getSubject().equals("3")) {
            childViewHolder.bottom.setVisibility(View.VISIBLE);
            childViewHolder.detail1.setVisibility(View.GONE);
            childViewHolder.chidren_item.setText("科三 · 学时要求");
            childViewHolder.chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneTime() + "分钟");
            childViewHolder.bottom_chidren_item.setText("科三 · 里程要求");
            // The text is built by concatenation, e.g. timeSize 1440 and needTime 300 give
            // "科三学时为1440分钟，还需要300分钟".
            childViewHolder.chidren_subject_time.setText("科三学时为" + childList.get(groupPosition).get(childPosition).getTimeSize() + "分钟，还需要" + childList.get(groupPosition).get(childPosition).getNeedTime() + "分钟");
            childViewHolder.bottom_chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneMileage() + "公里");
            childViewHolder.bottom_chidren_subject_time.setText("科三里程为" + childList.get(groupPosition).get(childPosition).getMileage() + "公里，还需要" + childList.get(groupPosition).get(childPosition).getNeedMileage() + "公里");
            childViewHolder.line1.setVisibility(View.VISIBLE);
        } else if (childList.get(groupPosition).get(childPosition).getSubject().equals("1")) {
            childViewHolder.bottom.setVisibility(View.GONE);
            childViewHolder.detail1.setVisibility(View.VISIBLE);
            childViewHolder.chidren_item.setText("科一 · 学时要求");
            // With isShowDistance false, the subject-one texts drop the 分钟 unit and the
            // remaining-time part.
            if (isShowDistance) {
                childViewHolder.chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneTime() + "分钟");
                childViewHolder.chidren_subject_time.setText("科一学时为" + childList.get(groupPosition).get(childPosition).getTimeSize() + "分钟，还需要" + childList.get(groupPosition).get(childPosition).getNeedTime() + "分钟");
            } else {
                childViewHolder.chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneTime());
                childViewHolder.chidren_subject_time.setText("科一学时为" + childList.get(groupPosition).get(childPosition).getTimeSize());
            }
        } else if (childList.get(groupPosition).get(childPosition).getSubject().equals("2")) {
            // Subject two fills the mileage texts too, while bottom and line1 are set to GONE.
            childViewHolder.detail1.setVisibility(View.VISIBLE);
            childViewHolder.chidren_item.setText("科二 · 学时要求");
            childViewHolder.bottom_chidren_item.setText("科二 · 里程要求");
            childViewHolder.bottom.setVisibility(View.GONE);
            childViewHolder.chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneTime() + "分钟");
            childViewHolder.chidren_subject_time.setText("科二学时为" + childList.get(groupPosition).get(childPosition).getTimeSize() + "分钟，还需要" + childList.get(groupPosition).get(childPosition).getNeedTime() + "分钟");
            childViewHolder.bottom_chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneMileage() + "公里");
            childViewHolder.bottom_chidren_subject_time.setText("科二里程为" + childList.get(groupPosition).get(childPosition).getMileage() + "公里，还需要" + childList.get(groupPosition).get(childPosition).getNeedMileage() + "公里");
            childViewHolder.line1.setVisibility(View.GONE);
        } else {
            childViewHolder.bottom.setVisibility(View.GONE);
            childViewHolder.detail1.setVisibility(View.VISIBLE);
            childViewHolder.chidren_item.setText("科四 · 学时要求");
            if (isShowDistance) {
                childViewHolder.chidren_subject_time.setText("科四学时为" + childList.get(groupPosition).get(childPosition).getTimeSize() + "分钟，还需要" + childList.get(groupPosition).get(childPosition).getNeedTime() + "分钟");
                childViewHolder.chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneTime() + "分钟");
            } else {
                childViewHolder.chidren_time.setText("当前：" + childList.get(groupPosition).get(childPosition).getDoneTime());
                childViewHolder.chidren_subject_time.setText("科四学时为" + childList.get(groupPosition).get(childPosition).getTimeSize());
            }
        }
        // Runs after every branch, so when distance display is off even subject three's bottom
        // block ends up hidden.
        if (!isShowDistance) {
            childViewHolder.bottom.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's looked-up views so recycled rows skip repeated findViewById calls.
     */
    static class GroupViewHolder {
        TextView subject;
        TextView parent_textview_id;
        ImageView parent_image;
        TextView show_detail;
        TextView phone;
        TextView carType;
        ImageView avatar;
        ImageView call;
        ImageView refresh;
    }

    /**
     * Holds the child row's looked-up views; bottom and detail1 are the blocks whose visibility
     * each subject branch switches.
     */
    static class ChildViewHolder {
        TextView chidren_item, bottom_chidren_item, chidren_time, bottom_chidren_time, chidren_subject_time, bottom_chidren_subject_time;
        RelativeLayout bottom;
        LinearLayout detail1;
        View line1;
    }

    /**
     * The shared bounds check for the getters; e.g. with 3 groups, positions 0 to 2 pass and -1 or
     * 3 fail.
     */
    private boolean isGroupPositionValid(int groupPosition) {
        return groupPosition >= 0 && groupPosition < getGroupCount();
    }

    /**
     * A child position is valid only when its group is in range, that group's child list is
     * non-null, and the index lies inside it; e.g. (0, 2) fails for a group with 2 children.
     */
    private boolean isChildPositionValid(int groupPosition, int childPosition) {
        if (!isGroupPositionValid(groupPosition)) return false;
        List<StudentInfoList> children = childList.get(groupPosition);
        return children != null && childPosition >= 0 && childPosition < children.size();
    }

}
