/*
 * Adapter that fills a RecyclerView with one card per StudentDetail record, showing the date and
 * weekday, sign-in and sign-out state with times and addresses, clocked minutes, mileage and the
 * vehicle. Records arrive through the constructor or setDataList, and both keep the caller's list
 * object rather than a copy. onCreateViewHolder inflates study_time_item once per recycled view,
 * and ViewHolder caches its child views. onBindViewHolder then fills those views for each
 * position. The subject code decides the subject label and whether the vehicle lines are shown.
 */
package com.prisavan.android.teacher.main.adapter.ankang;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.main.response.StudentDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StudyDetailAdapter extends RecyclerView.Adapter<StudyDetailAdapter.ViewHolder> {

    /**
     * The empty initial list is always replaced by the constructor, so the adapter works on
     * whatever list object it was last handed, and clear or addAll change that object.
     */
    private List<StudentDetail> dataList = new ArrayList<>();

    /**
     * 构造方法，接收数据列表
     */
    public StudyDetailAdapter(List<StudentDetail> dataList) {
        // Only the reference is stored, so later changes to the caller's list show up after the
        // next notify call; a null list would make getItemCount throw.
        this.dataList = dataList;
    }

    /**
     * loadType 1 replaces the list by adopting the caller's list object. Any other value appends
     * to the current list. The old list is cleared only when it is not the one passed in.
     */
    public void setDataList(int loadType, List<StudentDetail> dataList) {
        if (loadType == 1) {
            // Without this identity check, passing the list already held would clear it, and the
            // adapter would then adopt an empty list.
            if (this.dataList != dataList) {
                this.dataList.clear();
            }
            this.dataList = dataList;
        } else {
            // Appends to the list currently held, which may be a list the caller still owns;
            // ArrayList.addAll throws NullPointerException on a null argument.
            this.dataList.addAll(dataList);
        }
        // Rebinds every visible row with no item animations, which covers both the replace and the
        // append paths.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.study_time_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudentDetail data = dataList.get(position);

        // 设置数据到各个视图
        holder.tvDate.setText(formatDate(data.getSignDate()));
        holder.tvDateWeek.setText(data.getDayOfWeek());
        // The text is set but the view is hidden on the next line, so it never shows.
        holder.tvTimeRange.setText("09:00-18:00 "+"班,"+ "打卡学时: ");
        holder.tvTimeRange.setVisibility(View.GONE);

        String subjectName = "";
        // A null subject throws NullPointerException here; any value other than "1" or "2" falls
        // into the last branch and is labelled 科目三, and lichengLayout is hidden in all three
        // branches.
        if (data.getSubject().equals("1")) {
            holder.backCarType.setVisibility(View.GONE);
            holder.carType.setVisibility(View.GONE);
            holder.lichengLayout.setVisibility(View.GONE);
            subjectName = "科目一";
        }else if (data.getSubject().equals("2")){
            holder.backCarType.setVisibility(View.VISIBLE);
            holder.carType.setVisibility(View.VISIBLE);
            holder.lichengLayout.setVisibility(View.GONE);
            subjectName = "科目二";
        }else {
            holder.backCarType.setVisibility(View.VISIBLE);
            holder.carType.setVisibility(View.VISIBLE);
            holder.lichengLayout.setVisibility(View.GONE);

            subjectName = "科目三";

        }


        // Durations is shown as minutes exactly as returned, with no unit conversion.
        holder.tvSign.setText("打卡学时: "+data.getDurations()+"分钟");

        // 处理签到状态
        if (data.getSignTime() != null && !TextUtils.isEmpty(data.getSignTime())) {
            holder.inIv.setImageResource(R.drawable.blue_circle);
            holder.signTime.setText("签到时间：" + data.getSignTime());
            // The subject label from the branch above is appended directly to the school name with
            // no separator.
            holder.tvLocation.setText(data.getSchoolName() + subjectName);
            holder.tvAddress.setText(data.getSignInGnssAddress());
        } else {
            holder.signTime.setText("签到时间：未签到");
            holder.tvLocation.setText("-");
            holder.tvAddress.setText("未签到无法获取当前地址");
            holder.inIv.setImageResource(R.drawable.gray_circle);

        }

        // 处理签退状态
        if (data.getOutTime() != null && !TextUtils.isEmpty(data.getOutTime())) {

            holder.backTime.setText("签退时间：" + data.getOutTime());
            holder.tvBackLocation.setText(data.getSchoolName() + subjectName);
            holder.tvBackAddress.setText(data.getSignOutGnssAddress());
            holder.outIv.setImageResource(R.drawable.blue_circle);
        } else {
            holder.backTime.setText("签退时间：未签退");
            holder.tvBackLocation.setText("-");
            holder.tvBackAddress.setText("未签退无法获取当前地址");

            holder.outIv.setImageResource(R.drawable.gray_circle);
        }

        // Mileage values are concatenated as they are, so a null value is displayed as the text
        // null.
        holder.peixunlicheng.setText(data.getMileages()+"公里，");
        holder.youxiaolicheng.setText(data.getPassMileage()+"公里");

        // Both vehicle lines get the same kind and plate text, and their visibility was already
        // set by the subject branch.
        holder.carType.setText(data.getVehicleKind()+":"+data.getLicnum());
        holder.backCarType.setText(data.getVehicleKind()+":"+data.getLicnum());

        // 设置整体点击事件
        holder.itemView.setOnClickListener(v -> {
            System.out.println("点击了: " + data);
        });
    }

    /**
     * 格式化日期，从 "yyyy-MM-dd" 转为 "MM/dd"，解析失败时返回原字符串
     */
    private String formatDate(String isoDate) {
        // For input in the yyyy-MM-dd pattern, the output is the month and day in the MM/dd
        // pattern. Parse failures and a null input both land in the catch block and return the
        // input unchanged. SimpleDateFormat.parse reads from the start of the string and may leave
        // trailing text unread.
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = inputFormat.parse(isoDate);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd");
            return outputFormat.format(date);
        } catch (Exception e) {
            System.err.println("日期解析错误: " + e.getMessage());
            return isoDate;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared list, so changes made to it elsewhere must be followed
        // by a notify call.
        return dataList.size();
    }

    // ViewHolder：持有列表项中的各个视图
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView inIv;
        private ImageView outIv;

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

        /**
         * Each child is looked up once per holder, so that binding does not search the tree on
         * every scroll; findViewById returns null for an id missing from the layout.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);


            inIv = itemView.findViewById(R.id.in_imagview);
            outIv = itemView.findViewById(R.id.out_imagview);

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
