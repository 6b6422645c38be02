/*
 * Binds the 30 child views of R.layout.xinyang_study_time_item, plus its LinearLayout root, to
 * final fields. Callers get an instance from one of the two inflate methods, or from bind when
 * they already hold an inflated view. bind checks each ID in a fixed order and creates the binding
 * only if every view exists. It throws NullPointerException naming the first view that is absent,
 * so a half-filled binding never exists.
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

public final class XinyangStudyTimeItemBinding implements ViewBinding {
  /**
   * Holds the view given to bind; the cast in bind means this layout's root must stay a
   * LinearLayout, or binding fails with ClassCastException.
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
  public final TextView bohuiyuanyin;

  @NonNull
  public final TextView carType;

  @NonNull
  public final ImageView inImagview;

  @NonNull
  public final LinearLayout licheng;

  @NonNull
  public final ImageView outImagview;

  @NonNull
  public final ImageView outPhoto;

  @NonNull
  public final TextView peixunlicheng;

  @NonNull
  public final TextView shenhewenzi;

  @NonNull
  public final LinearLayout shenhezhuangtai;

  @NonNull
  public final LinearLayout shenhezhuangtaiwenzi;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final ImageView signPhoto;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final LinearLayout signTimeLayout;

  @NonNull
  public final ImageView teachPhoto;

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

  private XinyangStudyTimeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView backCarType,
      @NonNull LinearLayout backLayout, @NonNull TextView backTime,
      @NonNull LinearLayout backTimeLayout, @NonNull TextView bohuiyuanyin,
      @NonNull TextView carType, @NonNull ImageView inImagview, @NonNull LinearLayout licheng,
      @NonNull ImageView outImagview, @NonNull ImageView outPhoto, @NonNull TextView peixunlicheng,
      @NonNull TextView shenhewenzi, @NonNull LinearLayout shenhezhuangtai,
      @NonNull LinearLayout shenhezhuangtaiwenzi, @NonNull LinearLayout signLayout,
      @NonNull ImageView signPhoto, @NonNull TextView signTime,
      @NonNull LinearLayout signTimeLayout, @NonNull ImageView teachPhoto,
      @NonNull TextView tvAddress, @NonNull TextView tvBackAddress,
      @NonNull TextView tvBackLocation, @NonNull TextView tvDate, @NonNull TextView tvDateWeek,
      @NonNull TextView tvLocation, @NonNull TextView tvMisBack, @NonNull TextView tvMisSign,
      @NonNull TextView tvSingn, @NonNull TextView tvTimeRange,
      @NonNull TextView youxiaolicheng) {
    this.rootView = rootView;
    this.backCarType = backCarType;
    this.backLayout = backLayout;
    this.backTime = backTime;
    this.backTimeLayout = backTimeLayout;
    this.bohuiyuanyin = bohuiyuanyin;
    this.carType = carType;
    this.inImagview = inImagview;
    this.licheng = licheng;
    this.outImagview = outImagview;
    this.outPhoto = outPhoto;
    this.peixunlicheng = peixunlicheng;
    this.shenhewenzi = shenhewenzi;
    this.shenhezhuangtai = shenhezhuangtai;
    this.shenhezhuangtaiwenzi = shenhezhuangtaiwenzi;
    this.signLayout = signLayout;
    this.signPhoto = signPhoto;
    this.signTime = signTime;
    this.signTimeLayout = signTimeLayout;
    this.teachPhoto = teachPhoto;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the exact root that bind received; it is not a copy, so changes to it show in the
    // live view tree.
    return rootView;
  }

  @NonNull
  public static XinyangStudyTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinyangStudyTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's root, which bind needs;
    // parent, when given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.xinyang_study_time_item, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root then goes through the same checks as any view handed to bind
    // directly.
    return bind(root);
  }

  @NonNull
  public static XinyangStudyTimeItemBinding bind(@NonNull View rootView) {
    // Holds the binding field name of the first required view that was not found
    String missingId;
    // Each failed check breaks out of this block straight to the throw at its end; a run where
    // every view is found leaves through the return inside it.
    missingId: {
      // Set before the lookup so that, if the lookup returns null, the exception names this field.
      missingId = "backCarType";
      // The search covers rootView and its whole subtree, so nesting depth inside the layout does
      // not matter.
      TextView backCarType = rootView.findViewById(R.id.back_car_type);
      if (backCarType == null) {
        break missingId;
      }

      missingId = "backLayout";
      LinearLayout backLayout = rootView.findViewById(R.id.back_layout);
      if (backLayout == null) {
        break missingId;
      }

      missingId = "backTime";
      TextView backTime = rootView.findViewById(R.id.back_time);
      if (backTime == null) {
        break missingId;
      }

      missingId = "backTimeLayout";
      LinearLayout backTimeLayout = rootView.findViewById(R.id.back_time_layout);
      if (backTimeLayout == null) {
        break missingId;
      }

      missingId = "bohuiyuanyin";
      TextView bohuiyuanyin = rootView.findViewById(R.id.bohuiyuanyin);
      if (bohuiyuanyin == null) {
        break missingId;
      }

      missingId = "carType";
      // R.id.car_type is also looked up by the detail activity binding; this causes no clash,
      // because each bind searches only the tree under the rootView it was given.
      TextView carType = rootView.findViewById(R.id.car_type);
      if (carType == null) {
        break missingId;
      }

      missingId = "inImagview";
      ImageView inImagview = rootView.findViewById(R.id.in_imagview);
      if (inImagview == null) {
        break missingId;
      }

      missingId = "licheng";
      LinearLayout licheng = rootView.findViewById(R.id.licheng);
      if (licheng == null) {
        break missingId;
      }

      missingId = "outImagview";
      ImageView outImagview = rootView.findViewById(R.id.out_imagview);
      if (outImagview == null) {
        break missingId;
      }

      missingId = "outPhoto";
      ImageView outPhoto = rootView.findViewById(R.id.out_photo);
      if (outPhoto == null) {
        break missingId;
      }

      missingId = "peixunlicheng";
      TextView peixunlicheng = rootView.findViewById(R.id.peixunlicheng);
      if (peixunlicheng == null) {
        break missingId;
      }

      missingId = "shenhewenzi";
      TextView shenhewenzi = rootView.findViewById(R.id.shenhewenzi);
      if (shenhewenzi == null) {
        break missingId;
      }

      missingId = "shenhezhuangtai";
      LinearLayout shenhezhuangtai = rootView.findViewById(R.id.shenhezhuangtai);
      if (shenhezhuangtai == null) {
        break missingId;
      }

      missingId = "shenhezhuangtaiwenzi";
      LinearLayout shenhezhuangtaiwenzi = rootView.findViewById(R.id.shenhezhuangtaiwenzi);
      if (shenhezhuangtaiwenzi == null) {
        break missingId;
      }

      missingId = "signLayout";
      LinearLayout signLayout = rootView.findViewById(R.id.sign_layout);
      if (signLayout == null) {
        break missingId;
      }

      missingId = "signPhoto";
      ImageView signPhoto = rootView.findViewById(R.id.sign_photo);
      if (signPhoto == null) {
        break missingId;
      }

      missingId = "signTime";
      TextView signTime = rootView.findViewById(R.id.sign_time);
      if (signTime == null) {
        break missingId;
      }

      missingId = "signTimeLayout";
      LinearLayout signTimeLayout = rootView.findViewById(R.id.sign_time_layout);
      if (signTimeLayout == null) {
        break missingId;
      }

      missingId = "teachPhoto";
      ImageView teachPhoto = rootView.findViewById(R.id.teach_photo);
      if (teachPhoto == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvBackAddress";
      TextView tvBackAddress = rootView.findViewById(R.id.tv_back_address);
      if (tvBackAddress == null) {
        break missingId;
      }

      missingId = "tvBackLocation";
      TextView tvBackLocation = rootView.findViewById(R.id.tv_back_location);
      if (tvBackLocation == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvDateWeek";
      TextView tvDateWeek = rootView.findViewById(R.id.tv_date_week);
      if (tvDateWeek == null) {
        break missingId;
      }

      missingId = "tvLocation";
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingId = "tvMisBack";
      TextView tvMisBack = rootView.findViewById(R.id.tv_mis_back);
      if (tvMisBack == null) {
        break missingId;
      }

      missingId = "tvMisSign";
      TextView tvMisSign = rootView.findViewById(R.id.tv_mis_sign);
      if (tvMisSign == null) {
        break missingId;
      }

      missingId = "tvSingn";
      // The reported name is the field name, not the resource name: if tv_singn is missing but the
      // 27 views before it exist, the message ends with tvSingn.
      TextView tvSingn = rootView.findViewById(R.id.tv_singn);
      if (tvSingn == null) {
        break missingId;
      }

      missingId = "tvTimeRange";
      TextView tvTimeRange = rootView.findViewById(R.id.tv_time_range);
      if (tvTimeRange == null) {
        break missingId;
      }

      missingId = "youxiaolicheng";
      // Thirtieth and final check; when several views are absent, only the earliest in this order
      // is named, so a maintainer may need several runs to find every missing ID.
      TextView youxiaolicheng = rootView.findViewById(R.id.youxiaolicheng);
      if (youxiaolicheng == null) {
        break missingId;
      }

      // Reached only when none of the 30 lookups returned null; this is the one path that creates
      // an instance.
      return new XinyangStudyTimeItemBinding((LinearLayout) rootView, backCarType, backLayout,
          backTime, backTimeLayout, bohuiyuanyin, carType, inImagview, licheng, outImagview,
          outPhoto, peixunlicheng, shenhewenzi, shenhezhuangtai, shenhezhuangtaiwenzi, signLayout,
          signPhoto, signTime, signTimeLayout, teachPhoto, tvAddress, tvBackAddress, tvBackLocation,
          tvDate, tvDateWeek, tvLocation, tvMisBack, tvMisSign, tvSingn, tvTimeRange,
          youxiaolicheng);
    }
    // missingId always holds a field name by the time any break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
