/*
 * Ties the study_detail_activity layout to typed, final view fields, so callers reach its twenty
 * views without looking them up by ID. Both inflate overloads build the view tree and pass its
 * root to bind. bind finds each required view in turn and hands them all to the private
 * constructor, so bind is the only way to get an instance. If the root lacks any of the views,
 * bind throws a NullPointerException, so a bound object never holds a null field.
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

public final class StudyDetailActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind fills it by
   * casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView carType;

  @NonNull
  public final LinearLayout driver;

  /**
   * Held as a RelativeLayout, so the view under iv_back must be a RelativeLayout or a subclass.
   * Any other type makes its assignment in bind throw ClassCastException.
   */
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
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has returned non-null, so each final field is set
   * once and stays non-null. The parameter order must match the argument list in bind.
   */
  private StudyDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView carType, @NonNull LinearLayout driver, @NonNull RelativeLayout ivBack,
      @NonNull View lineDate, @NonNull LinearLayout name, @NonNull NestedScrollView nestscrollview,
      @NonNull TextView parentTextviewId, @NonNull TextView parentTextviewPhone,
      @NonNull LinearLayout phone, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout studyTime,
      @NonNull TextView tvCompleted, @NonNull TextView tvCompletedDriver,
      @NonNull TextView tvDatePicker, @NonNull TextView tvRemain, @NonNull TextView tvRemainDriver,
      @NonNull TextView tvSummaryTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.carType = carType;
    this.driver = driver;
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
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container. The caller must put getRoot() into a hierarchy itself, for example
   * through an activity's setContentView.
   */
  @NonNull
  public static StudyDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is requested. LayoutInflater then returns the layout's
    // own root rather than the parent, while the parent still supplies layout parameters. bind
    // needs that root, because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.study_detail_activity, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A null parent with attachToParent true throws
      // NullPointerException here, before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty views in alphabetical order of their field names, using findViewById,
   * which searches rootView and all its descendants. Example: if a layout lacks both name and
   * tvTitle, the name lookup fails first, so the exception names "name" and tvTitle is never
   * searched.
   */
  @NonNull
  public static StudyDetailActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // Labeled block: a break skips the return and falls through to the throw below. missingName is
    // set before each lookup, so it holds the name of whichever lookup broke out.
    missingId: {
      id = R.id.avatar;
      missingName = "avatar";
      // findViewById takes its return type from this local variable. A view of another class under
      // this ID throws ClassCastException here instead of breaking out. If two views share the ID,
      // the first one met in the tree search is bound.
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.car_type;
      missingName = "carType";
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.driver;
      missingName = "driver";
      LinearLayout driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingName = "ivBack";
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line_date;
      missingName = "lineDate";
      View lineDate = rootView.findViewById(id);
      if (lineDate == null) {
        break missingId;
      }

      id = R.id.name;
      missingName = "name";
      LinearLayout name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nestscrollview;
      missingName = "nestscrollview";
      NestedScrollView nestscrollview = rootView.findViewById(id);
      if (nestscrollview == null) {
        break missingId;
      }

      id = R.id.parent_textview_id;
      missingName = "parentTextviewId";
      TextView parentTextviewId = rootView.findViewById(id);
      if (parentTextviewId == null) {
        break missingId;
      }

      id = R.id.parent_textview_phone;
      missingName = "parentTextviewPhone";
      TextView parentTextviewPhone = rootView.findViewById(id);
      if (parentTextviewPhone == null) {
        break missingId;
      }

      id = R.id.phone;
      missingName = "phone";
      LinearLayout phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.study_time;
      missingName = "studyTime";
      LinearLayout studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      missingName = "tvCompleted";
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_completed_driver;
      missingName = "tvCompletedDriver";
      TextView tvCompletedDriver = rootView.findViewById(id);
      if (tvCompletedDriver == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      missingName = "tvDatePicker";
      TextView tvDatePicker = rootView.findViewById(id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      missingName = "tvRemain";
      TextView tvRemain = rootView.findViewById(id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_remain_driver;
      missingName = "tvRemainDriver";
      TextView tvRemainDriver = rootView.findViewById(id);
      if (tvRemainDriver == null) {
        break missingId;
      }

      id = R.id.tv_summary_title;
      missingName = "tvSummaryTitle";
      TextView tvSummaryTitle = rootView.findViewById(id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed. A root that is not a LinearLayout
      // therefore throws ClassCastException even when every child view is present.
      return new StudyDetailActivityBinding((LinearLayout) rootView, avatar, carType, driver,
          ivBack, lineDate, name, nestscrollview, parentTextviewId, parentTextviewPhone, phone,
          recyclerView, refreshLayout, studyTime, tvCompleted, tvCompletedDriver, tvDatePicker,
          tvRemain, tvRemainDriver, tvSummaryTitle, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
