/*
 * Binds per-day study records into RecyclerView rows that show the date, check-in and check-out
 * times and places, three photos and a review state. setDataList either swaps in a new list (page
 * 1) or appends to the held one, then forces a full rebind. onBindViewHolder reads one record by
 * position and sets each view it changes in both branches of every check, so a recycled row keeps
 * nothing from its last record. The review section follows selectStatus, which is one value shared
 * by all rows, not read from each record. Photo paths that lack "http" are prefixed with
 * OkHttpUrl.picUrl before Glide loads them.
 */
package com.prisavan.android.teacher.main.adapter.xinyang;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.main.response.StudentDetail;
import com.prisavan.android.teacher.network.OkHttpUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class XinYangStudyDetailAdapter extends RecyclerView.Adapter<XinYangStudyDetailAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list object itself, not a copy: the constructor and a page-1
     * setDataList both replace this reference.
     */
    private List<StudentDetail> dataList = new ArrayList<>();

    /**
     * 0 shows the shenhezhuangtai layout, 1 shows the rejected-application text with its reason,
     * and any other value shows the expired-application text.
     */
    private int selectStatus;
    
    public XinYangStudyDetailAdapter(List<StudentDetail> dataList) {
        this.dataList = dataList;
    }

    /**
     * Does not notify the adapter, so rows already on screen change only at their next bind, for
     * example after setDataList.
     */
    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }


    /**
     * Page 1 clears the current list, unless it is newData itself, and then switches to newData.
     * Any other page appends newData to whatever list is held.
     */
    public void setDataList(int page,  List<StudentDetail> newData) {
        if (page == 1) {
            if (dataList != newData) {
                dataList.clear();
            }
            // After this, later pages are added with addAll into newData itself, so the caller's
            // list grows along with the adapter's.
            dataList = newData;
        }else{
            dataList.addAll(newData);
        }
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.xinyang_study_time_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and is within 0..getItemCount()-1 of the list held at
        // the last notify.
        StudentDetail item = dataList.get(position);
        
        // 设置日期
        holder.tvDate.setText(formatDate(item.getSignDate()));
        holder.tvDateWeek.setText(item.getDayOfWeek());
        holder.tvTimeRange.setText("09:00-18:00 班,打卡学时: ");
        
        // The text set just above is never shown, because the view is hidden on every bind.
        holder.tvTimeRange.setVisibility(View.GONE);

        String subjectStr = "";
        
        // Maps the subject code to a label appended to the school name below: "1", "2" and "3"
        // give subjects one to three, and any other value, including an unknown code, gives
        // subject four. lichengLayout is hidden in every branch.
        if(item.getSubject().equals("1")){
                
                holder.backCarType.setVisibility(View.GONE);
                holder.carType.setVisibility(View.GONE);

                holder.lichengLayout.setVisibility(View.GONE);
                subjectStr = "科目一";
        }else if(item.getSubject().equals("2")){
            holder.backCarType.setVisibility(View.VISIBLE);
            holder.carType.setVisibility(View.VISIBLE);

            holder.lichengLayout.setVisibility(View.GONE);
            subjectStr = "科目二";
        }else if(item.getSubject().equals("3")){
            holder.backCarType.setVisibility(View.VISIBLE);
            holder.carType.setVisibility(View.VISIBLE);
            holder.lichengLayout.setVisibility(View.GONE);
            subjectStr = "科目三";
        }else {
            holder.backCarType.setVisibility(View.VISIBLE);
            holder.carType.setVisibility(View.VISIBLE);

            holder.lichengLayout.setVisibility(View.GONE);

            subjectStr = "科目四";
        }

        // Durations are shown as minutes, e.g. 45 becomes "打卡学时: 45分钟".
        holder.tvSign.setText("打卡学时: "  + item.getDurations() + "分钟" );

        // 设置签到时间
        if (item.getSignTime()!=null&&!TextUtils.isEmpty(item.getSignTime())) {
            // A non-empty sign-in time marks the row as signed in (blue circle, time, place,
            // address); otherwise every one of these views gets a placeholder and a gray circle.
            holder.inIv.setImageResource(R.drawable.blue_circle);

            holder.signTime.setText("签到时间："  + item.getSignTime());
            holder.tvLocation.setText(item.getSchoolName()+subjectStr);
            holder.tvAddress.setText(item.getSignInGnssAddress());
        } else {
            holder.signTime.setText("签到时间：未签到");
            holder.tvLocation.setText("-");
            holder.tvAddress.setText("未签到无法获取当前地址");
            holder.inIv.setImageResource(R.drawable.gray_circle);
        }
        
        // 设置签退时间
        if (item.getOutTime() != null && !TextUtils.isEmpty(item.getOutTime())) {
            // Same pattern as sign-in, using the sign-out time, address and the outIv marker.
            holder.backTime.setText("签退时间："  + item.getOutTime());
            holder.tvBackLocation.setText(item.getSchoolName()+subjectStr);
            holder.tvBackAddress.setText(item.getSignOutGnssAddress());
            holder.outIv.setImageResource(R.drawable.blue_circle);
            
        } else {
            holder.backTime.setText("签退时间：未签退");
            holder.tvBackLocation.setText("-");
            holder.tvBackAddress.setText("未签退无法获取当前地址");
            holder.outIv.setImageResource(R.drawable.gray_circle);
        }

        // Both mileage values are concatenated as they come, so a null value shows as "null公里".
        holder.peixunlicheng.setText(item.getMileages() + "公里，");
        holder.youxiaolicheng.setText(item.getPassMileage() + "公里");
        holder.carType.setVisibility(View.GONE);
        holder.backCarType.setVisibility(View.GONE);


        // The branch depends only on the adapter-wide selectStatus; each branch sets the
        // visibility of both review containers so recycled rows switch cleanly.
        if (selectStatus == 0) {
            holder.shenhezhuangtaiwenzi.setVisibility(View.GONE);
            holder.shenhezhuangtai.setVisibility(View.VISIBLE);
        }else if (selectStatus == 1) {
            holder.shenhezhuangtaiwenzi.setVisibility(View.VISIBLE);
            holder.shenhezhuangtai.setVisibility(View.GONE);

            holder.shenhewenzi.setTextColor(Color.parseColor("#FF5100"));
            holder.shenhewenzi.setText("教练已驳回学时申请");
            holder.bohuiyuanyin.setVisibility(View.VISIBLE);
            // Only status 1 shows the coach's rejection reason; the else branch hides this view
            // again for other statuses.
            holder.bohuiyuanyin.setText(item.getCoachSureFailReason());
        } else {
            holder.shenhezhuangtaiwenzi.setVisibility(View.VISIBLE);
            holder.shenhezhuangtai.setVisibility(View.GONE);
            holder.shenhewenzi.setTextColor(Color.parseColor("#1b1b1b"));
            holder.shenhewenzi.setText("学时申请已超时过期");
            holder.bohuiyuanyin.setVisibility(View.GONE);
        }

        // A photo is loaded only when its path is non-empty. With no path, the recycled view is
        // cleared.
        if (item.getSignInPhotoPath()!=null&&!TextUtils.isEmpty(item.getSignInPhotoPath())){
            String signInPhotoPath = item.getSignInPhotoPath();

            if (!signInPhotoPath.contains("http")&&!signInPhotoPath.contains("https://")) {
                signInPhotoPath =  OkHttpUrl.picUrl+signInPhotoPath;
            }

            Glide.with(holder.inPhoto.getContext()).load(signInPhotoPath).into(holder.inPhoto);
        } else {
            // Clearing cancels any pending load and removes the image a recycled view showed for
            // an earlier record.
            Glide.with(holder.inPhoto.getContext()).clear(holder.inPhoto);
        }


        // The sign-out photo follows the same prefix and clear rules, and is loaded into outPhoto.
        if (item.getSignOutPhotoPath()!=null&&!TextUtils.isEmpty(item.getSignOutPhotoPath())){
            String signOutPhotoPath = item.getSignOutPhotoPath();

            if (!signOutPhotoPath.contains("http")&&!signOutPhotoPath.contains("https://")) {
                signOutPhotoPath =  OkHttpUrl.picUrl+signOutPhotoPath;
            }

            Glide.with(holder.inPhoto.getContext()).load(signOutPhotoPath).into(holder.outPhoto);
        } else {
            Glide.with(holder.inPhoto.getContext()).clear(holder.outPhoto);
        }


        // The coach confirmation photo uses the same rules and is loaded into teachPhoto.
        if (item.getCoachSurePhotoPath()!=null&&!TextUtils.isEmpty(item.getCoachSurePhotoPath())){
            String coachSurePhotoPath = item.getCoachSurePhotoPath();

            if (!coachSurePhotoPath.contains("http")&&!coachSurePhotoPath.contains("https://")) {
                coachSurePhotoPath =  OkHttpUrl.picUrl+coachSurePhotoPath;
            }

            Glide.with(holder.inPhoto.getContext()).load(coachSurePhotoPath).into(holder.teachPhoto);
        } else {
            Glide.with(holder.inPhoto.getContext()).clear(holder.teachPhoto);
        }
    }
    
    // 格式化日期（例如：2025-02-25 -> 02/25）
    private String formatDate(String dateString) {
        // New formatters are built on each call, so nothing is shared between binds.
        // DateFormat.parse reads from the start of the text and may ignore trailing characters.
        // Any exception, such as text that does not match the pattern, is logged, and the raw
        // input is returned as is.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(dateString);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");
            return outputFormat.format(date);
        } catch (Exception e) {
            System.err.println("日期解析错误: " + e.getMessage());
        }
        return dateString;
    }
    
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    /**
     * Looks up each child view once, when the row layout is inflated, so binds reuse the stored
     * references instead of searching the tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView inPhoto;
        private ImageView outPhoto;
        private ImageView teachPhoto;


        private ImageView inIv;
        private ImageView outIv;

        LinearLayout shenhezhuangtai;

        LinearLayout shenhezhuangtaiwenzi;

        TextView shenhewenzi;

        TextView bohuiyuanyin;

        private TextView carType;
        private TextView backCarType;
        private TextView tvDate;
        private TextView tvDateWeek;
        private TextView tvTimeRange;
        private TextView tvSign;
        private LinearLayout signTimeLayout;
        private TextView signTime;
        private TextView tvMisSign;
        private TextView tvLocation;
        private TextView tvAddress;
        private LinearLayout backTimeLayout;
        private TextView backTime;
        private TextView tvMisBack;
        private TextView tvBackLocation;
        private TextView tvBackAddress;


        private LinearLayout lichengLayout;
        private TextView peixunlicheng;
        private TextView youxiaolicheng;

        
        ViewHolder(@NonNull View itemView) {
            super(itemView);


            inPhoto = itemView.findViewById(R.id.sign_photo);
            outPhoto = itemView.findViewById(R.id.out_photo);
            teachPhoto = itemView.findViewById(R.id.teach_photo);

            inIv = itemView.findViewById(R.id.in_imagview);
            outIv = itemView.findViewById(R.id.out_imagview);

            shenhezhuangtai = itemView.findViewById(R.id.shenhezhuangtai);
            shenhezhuangtaiwenzi = itemView.findViewById(R.id.shenhezhuangtaiwenzi);
            shenhewenzi = itemView.findViewById(R.id.shenhewenzi);
            bohuiyuanyin = itemView.findViewById(R.id.bohuiyuanyin);
            
            carType = itemView.findViewById(R.id.car_type);
            backCarType = itemView.findViewById(R.id.back_car_type);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDateWeek = itemView.findViewById(R.id.tv_date_week);
            tvTimeRange = itemView.findViewById(R.id.tv_time_range);
            tvSign = itemView.findViewById(R.id.tv_singn);
            signTimeLayout = itemView.findViewById(R.id.sign_time_layout);
            signTime = itemView.findViewById(R.id.sign_time);
            tvMisSign = itemView.findViewById(R.id.tv_mis_sign);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvAddress = itemView.findViewById(R.id.tv_address);
            backTimeLayout = itemView.findViewById(R.id.back_time_layout);
            backTime = itemView.findViewById(R.id.back_time);
            tvMisBack = itemView.findViewById(R.id.tv_mis_back);
            tvBackLocation = itemView.findViewById(R.id.tv_back_location);
            tvBackAddress = itemView.findViewById(R.id.tv_back_address);

            lichengLayout = itemView.findViewById(R.id.licheng);
            peixunlicheng = itemView.findViewById(R.id.peixunlicheng);
            youxiaolicheng = itemView.findViewById(R.id.youxiaolicheng);
        }
    }
}
