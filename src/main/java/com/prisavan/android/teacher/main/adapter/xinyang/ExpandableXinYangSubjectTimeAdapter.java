/*
 * Binds training-hour review data to an ExpandableListView, where each group row summarises one
 * student's training record and each child row shows one training session with its sign-in and
 * sign-out photos, times and addresses. Both lists are held by reference and indexed in parallel,
 * so childList.get(i) must hold the sessions for groupList.get(i). The shared selectStatus field
 * picks the unreviewed, passed or rejected variant for both group and child rows. Agree, reject
 * and phone taps are passed to the XinYangClickEventInterface, with the record id for agree and
 * reject. A separate cooldown path stores the last click time in SharedPreferences under the coach
 * id and opens SignUpActivity at most once per cooldown period.
 */
package com.prisavan.android.teacher.main.adapter.xinyang;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.main.response.TrainingRecord;
import com.prisavan.android.teacher.main.response.TrainingStudentRecord;
import com.prisavan.android.teacher.main.ui.xinyang.SignUpActivity;
import com.prisavan.android.teacher.me.presenter.XinYangClickEventInterface;
import com.prisavan.android.teacher.network.OkHttpUrl;
import com.prisavan.android.teacher.utils.PhoneCallUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

public class ExpandableXinYangSubjectTimeAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<TrainingStudentRecord> groupList;
    private List<List<TrainingRecord>> childList;
    private XinYangClickEventInterface clickEventInterface;
    /**
     * handleButtonClick compares this with the time since the stored click; 10 * 60 * 1000 gives
     * 600000 ms.
     */
    private static final long COOLDOWN_DURATION = 10 * 60 * 1000; // 10分钟（毫秒）
    /**
     * Group and child rows both read this value, and any value other than 0 or 1 takes the
     * rejected branches. setSelectStatus does not notify the list, so rows change only when they
     * are next bound.
     */
    private int selectStatus; //0-未审核 1-已通过 其他-已驳回

    /**
     * 选择数据显示类型
     */
    public void setSelectStatus(int selectStatus) { this.selectStatus = selectStatus; }


    /**
     * Key under which the last click time is stored; it stays null when no cached login info
     * exists or the cached coach id is empty.
     */
    private String coachId;

    /**
     * The context is cast to Activity when a phone number is tapped, so it must be an Activity.
     * The lists are kept as references, not copies, so later changes by the caller show up after
     * the next notifyDataSetChanged.
     */
    public ExpandableXinYangSubjectTimeAdapter(final Context context, List<TrainingStudentRecord> groupList, List<List<TrainingRecord>> childList, XinYangClickEventInterface clickEventInterface) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
        this.clickEventInterface = clickEventInterface;
        // The cached login bean is read again inside the branch, and coachId is set only when its
        // value is non-empty.
        if(SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class)!=null)
        {
            LoginRsp userInfo = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
            if(userInfo.getCoachId()!=null && !TextUtils.isEmpty(userInfo.getCoachId()))
            {
                coachId = userInfo.getCoachId();
            }
        }
    }

    //修改数据
    public void setStudentData(List<TrainingStudentRecord> groupListData, List<List<TrainingRecord>> childListData) {
        // Replaces the held references instead of merging, and the two new lists must stay aligned
        // by group index.
        this.groupList = groupListData;
        this.childList = childListData;
        notifyDataSetChanged();
    }

    //清空数据
    public void clearStudentData(){
        // Clears the held lists in place, so a caller that still holds the same list objects sees
        // them emptied too.
        groupList.clear();
        childList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Every position check in this class rests on this count.
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // 检查组位置和子列表是否有效
        if (!isGroupPositionValid(groupPosition)) {
            return 0;
        }
        else {
            // A null inner list counts as zero children instead of failing.
            List<TrainingRecord> childrenList = childList.get(groupPosition);
            return childrenList != null ? childrenList.size() : 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A position out of range returns a new placeholder Object, not null and not an exception.
        if (!isGroupPositionValid(groupPosition)) {
            // 无效的组位置返回空对象
            return new Object();
        }else {
            return groupList.get(groupPosition);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (!isChildPositionValid(groupPosition, childPosition)) {
            // 处理无效的位置
            return null;
        }
        else{
            // 返回对应位置的子对象
            return childList.get(groupPosition).get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, and -1 marks a request out of range.
        return isGroupPositionValid(groupPosition) ? groupPosition : -1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return isChildPositionValid(groupPosition, childPosition) ? childPosition : -1;
    }

    private boolean isGroupPositionValid(int groupPosition) {
        return groupPosition >= 0 && groupPosition < getGroupCount();
    }

    /**
     * A child position is valid only when the group exists, its child list is non-null and the
     * index fits that list. For example, group 0 with three sessions accepts child indices 0 to 2.
     */
    private boolean isChildPositionValid(int groupPosition, int childPosition) {
        if (!isGroupPositionValid(groupPosition)) {
            return false;
        }
        List<TrainingRecord> childrenList = childList.get(groupPosition);
        return childrenList != null && childPosition >= 0 && childPosition < childrenList.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ViewHolderGroup holderGroup;
        // Each new row is inflated and its views are looked up once, then a recycled row reuses
        // the holder through its tag.
        if (view==null){
            LayoutInflater inflater=LayoutInflater.from(viewGroup.getContext());
            view= inflater.inflate(R.layout.xinyang_home_group_item,viewGroup,false);
            holderGroup=new ViewHolderGroup();
            holderGroup.parent_textview_id=view.findViewById(R.id.parent_textview_id);
            holderGroup.noshenhe = view.findViewById(R.id.no_shenhe);
            holderGroup.pass = view.findViewById(R.id.pass);
            holderGroup.yibohui = view.findViewById(R.id.yibohui);
            holderGroup.parent_image =view.findViewById(R.id.parent_image);
            holderGroup.show_detail=view.findViewById(R.id.show_detail);
            holderGroup.subject=view.findViewById(R.id.subject);
            holderGroup.phone =  view.findViewById(R.id.parent_textview_phone);
            holderGroup.carType = view.findViewById(R.id.car_type);
            holderGroup.avatar = view.findViewById(R.id.avatar);
            holderGroup.timeSize =  view.findViewById(R.id.study_time);
            holderGroup.shouquan = view.findViewById(R.id.shouquan);
            holderGroup.tongyi = view.findViewById(R.id.shenhe);
            holderGroup.bohui = view.findViewById(R.id.bohui);
            view.setTag(holderGroup);

        }else {
            holderGroup = (ViewHolderGroup) view.getTag();
        }
        // Group fields are read from groupList without position checks, so this relies on
        // ExpandableListView asking only for positions below getGroupCount.
        holderGroup.parent_textview_id.setText(groupList.get(groupPosition).getStudentName());
        if(groupList.get(groupPosition).getSubject()!=null) {
            // Codes "1" to "3" show subjects one to three. Any other non-null code, including an
            // unexpected one, is shown as subject four, and null shows unknown.
            if(groupList.get(groupPosition).getSubject().equals("1")){
                holderGroup.subject.setText("打卡科目： 科目一");
            }else if(groupList.get(groupPosition).getSubject().equals("2")){
                holderGroup.subject.setText("打卡科目： 科目二");
            }else if(groupList.get(groupPosition).getSubject().equals("3")){
                holderGroup.subject.setText("打卡科目： 科目三");
            }else{
                holderGroup.subject.setText("打卡科目： 科目四");
            }
        }else {
            holderGroup.subject.setText("打卡科目： 未知");
        }
        // The value is shown as minutes without any conversion.
        holderGroup.timeSize.setText(groupList.get(groupPosition).getTimeSize() + "分钟");
        String avatar = groupList.get(groupPosition).getPhotoUrl();
        // When the photo URL is null, the recycled row's image is cleared instead of loaded.
        if(avatar!=null)
        {
            // A path that already contains "http" anywhere is used unchanged. Otherwise the
            // picture host is put in front, so a relative "a/b.jpg" becomes OkHttpUrl.picUrl +
            // "a/b.jpg".
            if(!avatar.contains("http") && !avatar.contains("https://"))
            {
                avatar = OkHttpUrl.picUrl+avatar;
            }
            Glide.with(holderGroup.carType.getContext()).load(avatar)
                    .transform(new CircleCrop())
                    .into(holderGroup.avatar);
        }else {
            Glide.with(holderGroup.carType.getContext()).clear(holderGroup.avatar);
        }
        holderGroup.phone.setText(groupList.get(groupPosition).getPhone());
        holderGroup.carType.setText(groupList.get(groupPosition).getTraintype());
        // Listeners are set again on every bind, so a recycled row acts on its current position.
        // The position is captured at bind time and the list is read at click time.
        holderGroup.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Places the call first and then notifies the callback interface.
                PhoneCallUtil.callPhone((Activity) context, groupList.get(groupPosition).getPhone());
                clickEventInterface.callPhone();
            }
        });

        //同意
        holderGroup.tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the student record's id; child rows pass their own session id through the
                // same callbacks.
                clickEventInterface.agree(groupList.get(groupPosition).getId());
            }
        });

        //拒绝
        holderGroup.bohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEventInterface.disAgree(groupList.get(groupPosition).getId());
            }
        });

        // ExpandableListView supplies isExpanded; the label and arrow reflect it.
        if(isExpanded){
            holderGroup.show_detail.setText("详情收起");
            holderGroup.parent_image.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.up));
        }
        else {
            holderGroup.show_detail.setText("详情展开");
            holderGroup.parent_image.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.down));
        }
        // In the unreviewed state the authorization note shows in the header only while the group
        // is collapsed. Once the group is expanded, getChildView shows the note on the last child
        // row.
        if(selectStatus == 0) {
            holderGroup.noshenhe.setVisibility(View.VISIBLE);
            holderGroup.pass.setVisibility(View.GONE);
            holderGroup.yibohui.setVisibility(View.GONE);
            if(isExpanded) {
                holderGroup.shouquan.setVisibility(View.GONE);
            } else {
                holderGroup.shouquan.setVisibility(View.VISIBLE);
            }
        } else if(selectStatus == 1) {
            holderGroup.noshenhe.setVisibility(View.GONE);
            holderGroup.pass.setVisibility(View.VISIBLE);
            holderGroup.yibohui.setVisibility(View.GONE);
            holderGroup.shouquan.setVisibility(View.GONE);
        } else {
            holderGroup.noshenhe.setVisibility(View.GONE);
            holderGroup.pass.setVisibility(View.GONE);
            holderGroup.yibohui.setVisibility(View.VISIBLE);
            holderGroup.shouquan.setVisibility(View.GONE);
        }
        return view;
    }

    // 核心逻辑：处理点击事件
    private void handleButtonClick() {
        // Example: a click stored 240000 ms ago leaves (600000 - 240000) / 1000 = 360 seconds.
        // Integer division truncates, so 59999 ms left shows as 59 seconds.
        long lastClickTime = getLastClickTime();
        long currentTime = System.currentTimeMillis();

        // 已过冷却期，立即执行
        if (currentTime - lastClickTime >= COOLDOWN_DURATION) {
            // The stored time is updated only when the action runs, so showing the waiting toast
            // does not restart the cooldown.
            performAction();
            saveClickTime(currentTime); // 记录本次点击时间
        } else {
            long remainingTime = (COOLDOWN_DURATION - (currentTime - lastClickTime)) / 1000;
            Toast.makeText(context, "请等待 " + remainingTime + " 秒后再试", Toast.LENGTH_SHORT).show();
        }
    }

    // 实际执行的操作：跳转到报名页面
    private void performAction() {
        // Opens SignUpActivity from the adapter's context without any extras.
        Intent intent = new Intent(context, SignUpActivity.class);
        context.startActivity(intent);
    }

    // 存储上次点击时间（SharedPreferences）
    private void saveClickTime(long timestamp) {
        // Keyed by coach id, so each logged-in coach has a separate cooldown on the same device.
        SPUtils.getInstance().put(coachId, timestamp);
    }

    // 获取上次点击时间
    private long getLastClickTime() {
        // When nothing has been stored yet, the result is SPUtils' default long, and that decides
        // whether the first click passes.
        return SPUtils.getInstance().getLong(coachId);
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holderChild;
        // Same holder reuse as the group rows. A recycled view keeps whatever the previous row
        // left, so each visibility and text set below must be set on every branch.
        if (view==null){
            LayoutInflater inflater=LayoutInflater.from(viewGroup.getContext());
            view= inflater.inflate(R.layout.xinyang_home_child_item,viewGroup,false);
            holderChild=new ChildViewHolder();
            holderChild.inPhoto = view.findViewById(R.id.sign_photo);
            holderChild.outPhoto = view.findViewById(R.id.out_photo);
            holderChild.teachPhoto = view.findViewById(R.id.teach_photo);
            holderChild.shenhezhuangtai = view.findViewById(R.id.shenhezhuangtai);
            holderChild.shenhezhuangtaiwenzi = view.findViewById(R.id.shenhezhuangtaiwenzi);
            holderChild.shenhewenzi = view.findViewById(R.id.shenhewenzi);
            holderChild.bohuiyuanyin = view.findViewById(R.id.bohuiyuanyin);
            holderChild.shouquan = view.findViewById(R.id.shouquan);
            holderChild.inIv         =view.findViewById(R.id.in_imagview);
            holderChild.outIv         =view.findViewById(R.id.out_imagview);
            holderChild.carType		 =view.findViewById(R.id.car_type);
            holderChild.backCarType	 =view.findViewById(R.id.back_car_type);
            holderChild.tvDate = view.findViewById(R.id.tv_date);
            holderChild.tvDateWeek = view.findViewById(R.id.tv_date_week);
            holderChild.tvTimeRange = view.findViewById(R.id.tv_time_range);
            holderChild.tvSign = view.findViewById(R.id.tv_singn);
            holderChild.signTimeLayout = view.findViewById(R.id.sign_time_layout);
            holderChild.signTime = view.findViewById(R.id.sign_time);
            holderChild.tvMisSign = view.findViewById(R.id.tv_mis_sign);
            holderChild.tvLocation = view.findViewById(R.id.tv_location);
            holderChild.tvAddress = view.findViewById(R.id.tv_address);

            // 初始化签退部分控件
            holderChild.backTimeLayout= view.findViewById(R.id.back_time_layout);
            holderChild.backTime      = view.findViewById(R.id.back_time);
            holderChild.tvMisBack = view.findViewById(R.id.tv_mis_back);
            holderChild.tvBackLocation = view.findViewById(R.id.tv_back_location);
            holderChild.tvBackAddress = view.findViewById(R.id.tv_back_address);

            holderChild.lichengLayout = view.findViewById(R.id.licheng);
            holderChild.peixunlicheng      = view.findViewById(R.id.peixunlicheng);
            holderChild.youxiaolicheng      = view.findViewById(R.id.youxiaolicheng);
            holderChild.tongyi = view.findViewById(R.id.shenhe);
            holderChild.bohui = view.findViewById(R.id.bohui);

            view.setTag(holderChild);
        }else {
            holderChild = (ChildViewHolder) view.getTag();
        }
        // Child rows follow the adapter-wide selectStatus, not a status per session, so every
        // session in the list shows the same review label.
        if(selectStatus == 0) {
            // 未审核
            holderChild.shenhezhuangtaiwenzi.setVisibility(View.VISIBLE);
            holderChild.shenhezhuangtai.setVisibility(View.GONE);
            holderChild.shenhezhuangtaiwenzi.setVisibility(View.VISIBLE);
            holderChild.shenhezhuangtai.setVisibility(View.GONE);
            holderChild.shenhewenzi.setTextColor(Color.parseColor("#00CB66"));
            holderChild.shenhewenzi.setText("教练还未审核当前学时");
            holderChild.bohuiyuanyin.setVisibility(View.GONE);
        } else if(selectStatus == 1) {
            // 已通过
            holderChild.shenhezhuangtaiwenzi.setVisibility(View.GONE);
            holderChild.shenhezhuangtai.setVisibility(View.VISIBLE);
        } else {
            // 已驳回，显示驳回原因
            holderChild.shenhezhuangtaiwenzi.setVisibility(View.VISIBLE);
            holderChild.shenhezhuangtai.setVisibility(View.GONE);
            holderChild.shenhewenzi.setTextColor(Color.parseColor("#FF5100"));
            holderChild.shenhewenzi.setText("教练已驳回学时申请");
            holderChild.bohuiyuanyin.setVisibility(View.VISIBLE);
            // The rejection reason comes from this particular session.
            holderChild.bohuiyuanyin.setText(childList.get(groupPosition).get(childPosition).getFailReason());
        }

        // Each photo is loaded only when its path is non-empty. Otherwise the recycled ImageView is
        // cleared. Relative paths get the same picture-host prefix as the avatar.
        if(childList.get(groupPosition).get(childPosition).getSignInPhoto() != null &&
                !TextUtils.isEmpty(childList.get(groupPosition).get(childPosition).getSignInPhoto())){
            // signInPhoto, signOutPhoto and coachSurePhoto each use the same test as the avatar:
            // only a path without "http" gets the picture host put in front.
            String signInPhoto = childList.get(groupPosition).get(childPosition).getSignInPhoto();
            if(signInPhoto!=null)
            {
                if(!signInPhoto.contains("http") && !signInPhoto.contains("https://"))
                {
                    signInPhoto = OkHttpUrl.picUrl+signInPhoto;
                }
                Glide.with(holderChild.inPhoto.getContext()).load(signInPhoto)
                        .into(holderChild.inPhoto);
            }
        }else {
            // Clearing stops any pending load and empties the recycled image, so a row without a
            // photo does not show another session's picture.
            Glide.with(holderChild.inPhoto.getContext()).clear(holderChild.inPhoto);
        }
        if(childList.get(groupPosition).get(childPosition).getSignOutPhoto() != null &&
                !TextUtils.isEmpty(childList.get(groupPosition).get(childPosition).getSignOutPhoto())){
            String signOutPhoto = childList.get(groupPosition).get(childPosition).getSignOutPhoto();
            if(signOutPhoto!=null)
            {
                if(!signOutPhoto.contains("http") && !signOutPhoto.contains("https://"))
                {
                    signOutPhoto = OkHttpUrl.picUrl+signOutPhoto;
                }
                Glide.with(holderChild.inPhoto.getContext()).load(signOutPhoto)
                        .into(holderChild.outPhoto);
            }
        }else {
            Glide.with(holderChild.inPhoto.getContext()).clear(holderChild.outPhoto);
        }
        if(childList.get(groupPosition).get(childPosition).getCoachSurePhoto() != null &&
                !TextUtils.isEmpty(childList.get(groupPosition).get(childPosition).getCoachSurePhoto())){
            String coachSurePhoto = childList.get(groupPosition).get(childPosition).getCoachSurePhoto();
            if(coachSurePhoto!=null)
            {
                if(!coachSurePhoto.contains("http") && !coachSurePhoto.contains("https://"))
                {
                    coachSurePhoto = OkHttpUrl.picUrl+coachSurePhoto;
                }
                Glide.with(holderChild.inPhoto.getContext()).load(coachSurePhoto)
                        .into(holderChild.teachPhoto);
            }
        }else {
            Glide.with(holderChild.inPhoto.getContext()).clear(holderChild.teachPhoto);
        }
        // 授权说明只在最后一个子项显示
        if (childPosition == childList.get(groupPosition).size() - 1) {
            // 仅未审核状态显示授权说明
            if (selectStatus == 0) {
                // Only the last child of an unreviewed group carries the authorization note, which
                // fits with the header hiding its own copy while expanded.
                holderChild.shouquan.setVisibility(View.VISIBLE);
            } else if (selectStatus == 1) {
                holderChild.shouquan.setVisibility(View.GONE);
            } else {
                holderChild.shouquan.setVisibility(View.GONE);
            }

        } else {
            // 不是最后一个子项，不显示授权说明
            holderChild.shouquan.setVisibility(View.GONE);
        }

        //同意
        holderChild.tongyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks up the session at click time, using the group and child positions captured
                // when the row was bound.
                clickEventInterface.agree(childList.get(groupPosition).get(childPosition).getId());
            }
        });

        //拒绝
        holderChild.bohui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEventInterface.disAgree(childList.get(groupPosition).get(childPosition).getId());
            }
        });

        // 修改日期显示格式
        String formattedDate = formatDate(childList.get(groupPosition).get(childPosition).getTrainDate());
        // Falls back to the raw string when parsing fails, so a value in an unexpected format is
        // shown unchanged.
        holderChild.tvDate.setText(formattedDate);
        // 注意：星期几需要从数据中获取，而不是使用当前日期计算
        holderChild.tvDateWeek.setText(childList.get(groupPosition).get(childPosition).getDayOfWeek());
        // The placeholder text is set and then hidden straight away, so this view never shows for
        // any session.
        holderChild.tvTimeRange.setText("09:00-18:00 班,打卡学时: ");
        holderChild.tvTimeRange.setVisibility(View.GONE);

        // A null subject takes the other-subjects branch.
        if("1".equals(childList.get(groupPosition).get(childPosition).getSubject())) {
            //科目一
            holderChild.backCarType.setVisibility(View.GONE);
            // Subject one hides both car-type labels, and every subject hides the mileage layout.
            holderChild.carType.setVisibility(View.GONE);
            holderChild.lichengLayout.setVisibility(View.GONE);
        } else if("2".equals(childList.get(groupPosition).get(childPosition).getSubject())) {
            //科目二
            holderChild.backCarType.setVisibility(View.VISIBLE);
            holderChild.carType.setVisibility(View.VISIBLE);
            holderChild.lichengLayout.setVisibility(View.GONE);
        } else {
            //其他科目
            holderChild.backCarType.setVisibility(View.VISIBLE);
            holderChild.carType.setVisibility(View.VISIBLE);
            holderChild.lichengLayout.setVisibility(View.GONE);
        }

        // 修改打卡学时显示格式，添加"分钟"两字
        holderChild.tvSign.setText("打卡学时: " + childList.get(groupPosition).get(childPosition).getTimeSize() + "分钟");

        // 设置签到和签退的时间及打卡状态
        if (childList.get(groupPosition).get(childPosition).getStartTime() != null &&
                !TextUtils.isEmpty(childList.get(groupPosition).get(childPosition).getStartTime())) {
            // A non-empty start time marks the sign-in dot blue and shows the time and address.
            // Otherwise the dot is gray and placeholder texts explain that no sign-in happened.
            holderChild.inIv.setImageResource(R.drawable.blue_circle);
            holderChild.signTime.setText("签到时间：" + childList.get(groupPosition).get(childPosition).getStartTime());
            holderChild.tvAddress.setText("签到地址：" + childList.get(groupPosition).get(childPosition).getSignInAddress());
        } else {
            holderChild.signTime.setText("签到时间：未签到");
            holderChild.tvAddress.setText("未签到无法获取当前地址");
            holderChild.inIv.setImageResource(R.drawable.gray_circle);
        }
        // Both location labels are hidden for every session, whatever the data.
        holderChild.tvLocation.setVisibility(View.GONE);
        holderChild.tvBackLocation.setVisibility(View.GONE);
        if (childList.get(groupPosition).get(childPosition).getEndTime() != null &&
                !TextUtils.isEmpty(childList.get(groupPosition).get(childPosition).getEndTime())) {
            // Sign-out follows the same pattern as sign-in, keyed on the end time and the sign-out
            // address.
            holderChild.backTime.setText("签退时间：" + childList.get(groupPosition).get(childPosition).getEndTime());
            holderChild.tvBackAddress.setText("签退地址：" + childList.get(groupPosition).get(childPosition).getSignOutAddress());
            holderChild.outIv.setImageResource(R.drawable.blue_circle);
        } else {
            holderChild.backTime.setText("签退时间：未签退");
            holderChild.tvBackAddress.setText("未签退无法获取当前地址");
            holderChild.outIv.setImageResource(R.drawable.gray_circle);
        }

        // Both car-type labels end up hidden for every session whatever the subject branch set, so
        // in effect only the mileage layout's GONE from that branch remains.
        holderChild.carType.setVisibility(View.GONE);
        holderChild.backCarType.setVisibility(View.GONE);
        return view;
    }

    // 日期格式化方法
    private String formatDate(String rawDate) {
        // parse accepts a leading yyyy-MM-dd and ignores any text after it, so a value with a time
        // suffix still formats. A value that does not match, or null, throws and is caught below.
        try {
            // 原始日期格式为 "yyyy-MM-dd"
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(rawDate);

            // The output keeps a two-digit month and day with a slash between them and drops the
            // year.
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");
            return outputFormat.format(date);
        } catch (Exception e) {
            System.err.println("日期解析错误: " + e.getMessage());
            // A null input comes back as null, and the TextView then shows nothing.
            return rawDate; // 返回原始日期
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds a group row's views, looked up once per inflated row and linked to that row through
     * its tag.
     */
    static class ViewHolderGroup {
        ImageView                parent_image;
        TextView parent_textview_id;
        ImageView refresh;
        ImageView call;
        TextView                 timeSize, subject,show_detail, phone, carType,tongyi,bohui,yibohui,pass;
        ImageView avatar;
        LinearLayout noshenhe, shouquan;
    }

    // 内部类用于复用视图
    static class ChildViewHolder {
        /**
         * Holds a child row's views, filled only when the row is inflated and read again on every
         * later bind.
         */
        private ImageView inPhoto,  outPhoto, teachPhoto;
        LinearLayout shenhezhuangtaiwenzi, shenhezhuangtai;
        TextView shenhewenzi;
        TextView bohuiyuanyin;
        TextView bohui, tongyi;
        LinearLayout shouquan;
        private TextView tvDate;
        private TextView tvDateWeek;
        private TextView tvTimeRange;
        private TextView tvMisBack;
        private TextView carType;
        private TextView backCarType;
        private TextView youxiaolicheng;
        private TextView peixunlicheng;
        private LinearLayout lichengLayout;
        private TextView tvSign;
        private LinearLayout signTimeLayout;
        private TextView signTime;
        private TextView tvMisSign;
        private TextView tvLocation;
        private TextView tvAddress;
        private LinearLayout backTimeLayout;
        private TextView backTime;
        private TextView tvBackLocation;
        private TextView tvBackAddress;
        private ImageView inIv;
        private ImageView outIv;
    }

}
