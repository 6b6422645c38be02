/*
 * Ties the study_time_item layout to twenty-three typed, final view fields plus its LinearLayout
 * root. Both inflate overloads build the tree and pass its root to bind, which is the only path to
 * the private constructor. bind checks each view in a fixed order and stops with a
 * NullPointerException at the first one that is missing. A returned binding therefore holds a live
 * reference for every field. getRoot gives back the same root view that bind was handed.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class StudyTimeItemBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns. bind casts its argument to LinearLayout to fill it,
   * so this layout must keep a LinearLayout at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backCarType;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTime;

  @NonNull
  public final LinearLayout backTimeLayout;

  @NonNull
  public final TextView carType;

  /**
   * Held as an ImageView, so the in_imagview view must be an ImageView or a subclass, or bind
   * fails with ClassCastException at this lookup.
   */
  @NonNull
  public final ImageView inImagview;

  @NonNull
  public final LinearLayout licheng;

  @NonNull
  public final ImageView outImagview;

  @NonNull
  public final TextView peixunlicheng;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final LinearLayout signTimeLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBackAddress;

  @NonNull
  public final TextView tvBackLocation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateWeek;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMisBack;

  @NonNull
  public final TextView tvMisSign;

  @NonNull
  public final TextView tvSingn;

  @NonNull
  public final TextView tvTimeRange;

  @NonNull
  public final TextView youxiaolicheng;

  /**
   * Takes the root followed by the twenty-three views, in the same alphabetical order bind uses.
   * Because the constructor is private, every instance has passed all of bind's null checks.
   */
  private StudyTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView backCarType,
      @NonNull LinearLayout backLayout, @NonNull TextView backTime,
      @NonNull LinearLayout backTimeLayout, @NonNull TextView carType,
      @NonNull ImageView inImagview, @NonNull LinearLayout licheng, @NonNull ImageView outImagview,
      @NonNull TextView peixunlicheng, @NonNull LinearLayout signLayout,
      @NonNull TextView signTime, @NonNull LinearLayout signTimeLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvBackAddress,
      @NonNull TextView tvBackLocation, @NonNull TextView tvDate, @NonNull TextView tvDateWeek,
      @NonNull TextView tvLocation, @NonNull TextView tvMisBack, @NonNull TextView tvMisSign,
      @NonNull TextView tvSingn, @NonNull TextView tvTimeRange, @NonNull TextView youxiaolicheng) {
    this.rootView = rootView;
    this.backCarType = backCarType;
    this.backLayout = backLayout;
    this.backTime = backTime;
    this.backTimeLayout = backTimeLayout;
    this.carType = carType;
    this.inImagview = inImagview;
    this.licheng = licheng;
    this.outImagview = outImagview;
    this.peixunlicheng = peixunlicheng;
    this.signLayout = signLayout;
    this.signTime = signTime;
    this.signTimeLayout = signTimeLayout;
    this.tvAddress = tvAddress;
    this.tvBackAddress = tvBackAddress;
    this.tvBackLocation = tvBackLocation;
    this.tvDate = tvDate;
    this.tvDateWeek = tvDateWeek;
    this.tvLocation = tvLocation;
    this.tvMisBack = tvMisBack;
    this.tvMisSign = tvMisSign;
    this.tvSingn = tvSingn;
    this.tvTimeRange = tvTimeRange;
    this.youxiaolicheng = youxiaolicheng;
  }

  /**
   * Narrows the View type that ViewBinding declares to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout parameters are then not
   * resolved against any container, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static StudyTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so LayoutInflater returns this layout's root, not the
    // parent. A non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.study_time_item, parent, false);
    if (attachToParent) {
      // Only reached when attaching is requested. parent must then be non-null, or addView throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty-three views in alphabetical field order. Example: if both backTime and
   * tvDate are missing, backTime is checked third and fails first, so the exception names
   * "backTime" and tvDate is never looked up.
   */
  @NonNull
  public static StudyTimeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // A break from any check jumps past the return to the throw. missingName is assigned before
    // each lookup, so it holds the view that failed.
    missingId: {
      id = R.id.back_car_type;
      missingName = "backCarType";
      TextView backCarType = rootView.findViewById(id);
      if (backCarType == null) {
        break missingId;
      }

      id = R.id.back_layout;
      missingName = "backLayout";
      LinearLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.back_time;
      missingName = "backTime";
      TextView backTime = rootView.findViewById(id);
      if (backTime == null) {
        break missingId;
      }

      id = R.id.back_time_layout;
      missingName = "backTimeLayout";
      LinearLayout backTimeLayout = rootView.findViewById(id);
      if (backTimeLayout == null) {
        break missingId;
      }

      id = R.id.car_type;
      missingName = "carType";
      // R.id.car_type is also bound by the study detail layout. Since the search starts at
      // rootView, this binding only finds the car_type inside its own item tree.
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      id = R.id.in_imagview;
      missingName = "inImagview";
      ImageView inImagview = rootView.findViewById(id);
      if (inImagview == null) {
        break missingId;
      }

      id = R.id.licheng;
      missingName = "licheng";
      LinearLayout licheng = rootView.findViewById(id);
      if (licheng == null) {
        break missingId;
      }

      id = R.id.out_imagview;
      missingName = "outImagview";
      ImageView outImagview = rootView.findViewById(id);
      if (outImagview == null) {
        break missingId;
      }

      id = R.id.peixunlicheng;
      missingName = "peixunlicheng";
      TextView peixunlicheng = rootView.findViewById(id);
      if (peixunlicheng == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      missingName = "signLayout";
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_time;
      missingName = "signTime";
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.sign_time_layout;
      missingName = "signTimeLayout";
      LinearLayout signTimeLayout = rootView.findViewById(id);
      if (signTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      missingName = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_back_address;
      missingName = "tvBackAddress";
      TextView tvBackAddress = rootView.findViewById(id);
      if (tvBackAddress == null) {
        break missingId;
      }

      id = R.id.tv_back_location;
      missingName = "tvBackLocation";
      TextView tvBackLocation = rootView.findViewById(id);
      if (tvBackLocation == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_week;
      missingName = "tvDateWeek";
      TextView tvDateWeek = rootView.findViewById(id);
      if (tvDateWeek == null) {
        break missingId;
      }

      id = R.id.tv_location;
      missingName = "tvLocation";
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mis_back;
      missingName = "tvMisBack";
      TextView tvMisBack = rootView.findViewById(id);
      if (tvMisBack == null) {
        break missingId;
      }

      id = R.id.tv_mis_sign;
      missingName = "tvMisSign";
      TextView tvMisSign = rootView.findViewById(id);
      if (tvMisSign == null) {
        break missingId;
      }

      id = R.id.tv_singn;
      missingName = "tvSingn";
      TextView tvSingn = rootView.findViewById(id);
      if (tvSingn == null) {
        break missingId;
      }

      id = R.id.tv_time_range;
      missingName = "tvTimeRange";
      TextView tvTimeRange = rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.youxiaolicheng;
      missingName = "youxiaolicheng";
      TextView youxiaolicheng = rootView.findViewById(id);
      if (youxiaolicheng == null) {
        break missingId;
      }

      // Runs only once all lookups are non-null. If the root is not a LinearLayout, this cast
      // throws ClassCastException even though every child was found.
      return new StudyTimeItemBinding((LinearLayout) rootView, backCarType, backLayout, backTime,
          backTimeLayout, carType, inImagview, licheng, outImagview, peixunlicheng, signLayout,
          signTime, signTimeLayout, tvAddress, tvBackAddress, tvBackLocation, tvDate, tvDateWeek,
          tvLocation, tvMisBack, tvMisSign, tvSingn, tvTimeRange, youxiaolicheng);
    }
    // Reached only through a break, that is, after a lookup returned null. The message carries the
    // field name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
