/*
 * Binds the views of R.layout.xinyang_study_detail_activity to typed fields so callers can use
 * them without looking them up again. Both inflate methods build the view tree and pass it to
 * bind. bind is the only place an instance is created: it looks up 23 child views by ID in a fixed
 * order and hands them, with the root, to the private constructor. A binding either has every
 * field set to a non-null view or is never created, because the first failed lookup ends bind with
 * a NullPointerException.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XinyangStudyDetailActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts it to LinearLayout, so a layout whose root is another
   * type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView carType;

  @NonNull
  public final LinearLayout driver;

  @NonNull
  public final TextView guoqi;

  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final View lineDate;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final NestedScrollView nestscrollview;

  @NonNull
  public final TextView parentTextviewId;

  @NonNull
  public final TextView parentTextviewPhone;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout studyTime;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedDriver;

  @NonNull
  public final TextView tvDatePicker;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRemainDriver;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yibohui;

  @NonNull
  public final TextView yitongguo;

  @NonNull
  public final TextView yiwanchengUnit;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * only stores references and does no checks of its own.
   */
  private XinyangStudyDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView carType, @NonNull LinearLayout driver,
      @NonNull TextView guoqi, @NonNull RelativeLayout ivBack, @NonNull View lineDate,
      @NonNull LinearLayout name, @NonNull NestedScrollView nestscrollview,
      @NonNull TextView parentTextviewId, @NonNull TextView parentTextviewPhone,
      @NonNull LinearLayout phone, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout studyTime,
      @NonNull TextView tvCompleted, @NonNull TextView tvCompletedDriver,
      @NonNull TextView tvDatePicker, @NonNull TextView tvRemain, @NonNull TextView tvRemainDriver,
      @NonNull TextView tvTitle, @NonNull TextView yibohui, @NonNull TextView yitongguo,
      @NonNull TextView yiwanchengUnit) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.carType = carType;
    this.driver = driver;
    this.guoqi = guoqi;
    this.ivBack = ivBack;
    this.lineDate = lineDate;
    this.name = name;
    this.nestscrollview = nestscrollview;
    this.parentTextviewId = parentTextviewId;
    this.parentTextviewPhone = parentTextviewPhone;
    this.phone = phone;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.studyTime = studyTime;
    this.tvCompleted = tvCompleted;
    this.tvCompletedDriver = tvCompletedDriver;
    this.tvDatePicker = tvDatePicker;
    this.tvRemain = tvRemain;
    this.tvRemainDriver = tvRemainDriver;
    this.tvTitle = tvTitle;
    this.yibohui = yibohui;
    this.yitongguo = yitongguo;
    this.yiwanchengUnit = yiwanchengUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind; after inflate(inflater) it is still detached,
    // so the caller must attach it somewhere itself.
    return rootView;
  }

  @NonNull
  public static XinyangStudyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the tree is built detached and the root's layout parameters are
    // not generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinyangStudyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout
    // parameters and returns the layout's own root; with true it would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(R.layout.xinyang_study_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XinyangStudyDetailActivityBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that was not found
    String missingId;
    // The label and the variable share a name, which Java allows because labels have their own
    // namespace; every break skips the return and lands on the throw, so the throw is reached only
    // after a failed lookup.
    missingId: {
      missingId = "avatar";
      // findViewById searches rootView and all its descendants, so a required view may sit at any
      // depth in the layout.
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      // The name is stored before each lookup so a null result can be reported. For example, if
      // R.id.car_type is absent, avatar is found, missingId becomes carType, the lookup fails, and
      // the message reads "Missing required view with ID: carType", using the field name rather
      // than the resource name.
      missingId = "carType";
      TextView carType = rootView.findViewById(R.id.car_type);
      if (carType == null) {
        break missingId;
      }

      missingId = "driver";
      LinearLayout driver = rootView.findViewById(R.id.driver);
      if (driver == null) {
        break missingId;
      }

      missingId = "guoqi";
      TextView guoqi = rootView.findViewById(R.id.guoqi);
      if (guoqi == null) {
        break missingId;
      }

      missingId = "ivBack";
      RelativeLayout ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "lineDate";
      View lineDate = rootView.findViewById(R.id.line_date);
      if (lineDate == null) {
        break missingId;
      }

      missingId = "name";
      LinearLayout name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "nestscrollview";
      NestedScrollView nestscrollview = rootView.findViewById(R.id.nestscrollview);
      if (nestscrollview == null) {
        break missingId;
      }

      missingId = "parentTextviewId";
      TextView parentTextviewId = rootView.findViewById(R.id.parent_textview_id);
      if (parentTextviewId == null) {
        break missingId;
      }

      missingId = "parentTextviewPhone";
      TextView parentTextviewPhone = rootView.findViewById(R.id.parent_textview_phone);
      if (parentTextviewPhone == null) {
        break missingId;
      }

      missingId = "phone";
      LinearLayout phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "studyTime";
      LinearLayout studyTime = rootView.findViewById(R.id.study_time);
      if (studyTime == null) {
        break missingId;
      }

      missingId = "tvCompleted";
      TextView tvCompleted = rootView.findViewById(R.id.tv_completed);
      if (tvCompleted == null) {
        break missingId;
      }

      missingId = "tvCompletedDriver";
      TextView tvCompletedDriver = rootView.findViewById(R.id.tv_completed_driver);
      if (tvCompletedDriver == null) {
        break missingId;
      }

      missingId = "tvDatePicker";
      TextView tvDatePicker = rootView.findViewById(R.id.tv_date_picker);
      if (tvDatePicker == null) {
        break missingId;
      }

      missingId = "tvRemain";
      TextView tvRemain = rootView.findViewById(R.id.tv_remain);
      if (tvRemain == null) {
        break missingId;
      }

      missingId = "tvRemainDriver";
      TextView tvRemainDriver = rootView.findViewById(R.id.tv_remain_driver);
      if (tvRemainDriver == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "yibohui";
      TextView yibohui = rootView.findViewById(R.id.yibohui);
      if (yibohui == null) {
        break missingId;
      }

      missingId = "yitongguo";
      TextView yitongguo = rootView.findViewById(R.id.yitongguo);
      if (yitongguo == null) {
        break missingId;
      }

      missingId = "yiwanchengUnit";
      // Last of the 23 lookups; since only the first failure is reported, this order decides which
      // name appears when several views are missing.
      TextView yiwanchengUnit = rootView.findViewById(R.id.yiwancheng_unit);
      if (yiwanchengUnit == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view, so every field passed to the constructor
      // is non-null.
      return new XinyangStudyDetailActivityBinding((LinearLayout) rootView, avatar, carType, driver,
          guoqi, ivBack, lineDate, name, nestscrollview, parentTextviewId, parentTextviewPhone,
          phone, recyclerView, refreshLayout, studyTime, tvCompleted, tvCompletedDriver,
          tvDatePicker, tvRemain, tvRemainDriver, tvTitle, yibohui, yitongguo, yiwanchengUnit);
    }
    // missingId is always assigned before any break, so concat always receives one of the field
    // names above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
