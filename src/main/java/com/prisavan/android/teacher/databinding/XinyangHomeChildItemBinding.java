/*
 * Holds typed references to the views of the xinyang_home_child_item layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind looks up the 33 child views by id in a
 * fixed order and passes them, with the root, to the private constructor. bind stops with a
 * NullPointerException naming the first absent view, so a returned binding always has every field
 * set. The references are final and fixed at construction, and the binding keeps no other state.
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

/**
 * This class implements a {@link ViewBinding} to statically reference the widgets and views for an
 * instance of the {@code xinyang_home_child_item} layout.
 */
@SuppressWarnings("all")
public final class XinyangHomeChildItemBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot; it is the same
   * object that was passed to bind or produced by inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here down to youxiaolicheng is assigned once by the private
   * constructor from bind's lookup of the matching id (backCarType from R.id.back_car_type, for
   * example), so none is null or changes while the binding exists.
   */
  @NonNull
  public final TextView backCarType;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backTime;

  @NonNull
  public final LinearLayout backTimeLayout;

  @NonNull
  public final TextView bohui;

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
  public final TextView shenhe;

  @NonNull
  public final TextView shenhewenzi;

  @NonNull
  public final LinearLayout shenhezhuangtai;

  @NonNull
  public final LinearLayout shenhezhuangtaiwenzi;

  @NonNull
  public final LinearLayout shouquan;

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

  /**
   * Private, so bind is the only way to obtain an instance; parameters arrive in the same order as
   * bind's lookups and each is stored as given.
   */
  private XinyangHomeChildItemBinding(@NonNull LinearLayout rootView, @NonNull TextView backCarType,
      @NonNull LinearLayout backLayout, @NonNull TextView backTime,
      @NonNull LinearLayout backTimeLayout, @NonNull TextView bohui, @NonNull TextView bohuiyuanyin,
      @NonNull TextView carType, @NonNull ImageView inImagview, @NonNull LinearLayout licheng,
      @NonNull ImageView outImagview, @NonNull ImageView outPhoto, @NonNull TextView peixunlicheng,
      @NonNull TextView shenhe, @NonNull TextView shenhewenzi,
      @NonNull LinearLayout shenhezhuangtai, @NonNull LinearLayout shenhezhuangtaiwenzi,
      @NonNull LinearLayout shouquan, @NonNull LinearLayout signLayout,
      @NonNull ImageView signPhoto, @NonNull TextView signTime,
      @NonNull LinearLayout signTimeLayout, @NonNull ImageView teachPhoto,
      @NonNull TextView tvAddress, @NonNull TextView tvBackAddress, @NonNull TextView tvBackLocation,
      @NonNull TextView tvDate, @NonNull TextView tvDateWeek, @NonNull TextView tvLocation,
      @NonNull TextView tvMisBack, @NonNull TextView tvMisSign, @NonNull TextView tvSingn,
      @NonNull TextView tvTimeRange, @NonNull TextView youxiaolicheng) {
    this.rootView = rootView;
    this.backCarType = backCarType;
    this.backLayout = backLayout;
    this.backTime = backTime;
    this.backTimeLayout = backTimeLayout;
    this.bohui = bohui;
    this.bohuiyuanyin = bohuiyuanyin;
    this.carType = carType;
    this.inImagview = inImagview;
    this.licheng = licheng;
    this.outImagview = outImagview;
    this.outPhoto = outPhoto;
    this.peixunlicheng = peixunlicheng;
    this.shenhe = shenhe;
    this.shenhewenzi = shenhewenzi;
    this.shenhezhuangtai = shenhezhuangtai;
    this.shenhezhuangtaiwenzi = shenhezhuangtaiwenzi;
    this.shouquan = shouquan;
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to turn them into
   * LayoutParams; whoever later adds getRoot to a container must supply them or accept that
   * container's defaults.
   */
  @NonNull
  public static XinyangHomeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinyangHomeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root; a non-null parent is still passed so the root
    // gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.xinyang_home_child_item, parent, false);
    // Attaching requires a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws a NullPointerException before bind runs.
    if(attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so the same missing-view checks apply whether the
    // binding comes from inflate or from an existing view.
    return bind(root);
  }

  /**
   * Finds each view in a fixed order, keeps it in a local, and builds the binding only after the
   * last lookup succeeds. findViewById searches rootView and its descendants. Its generic result
   * is cast to each local's declared type, so a view of a different class under one of these ids
   * fails with ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static XinyangHomeChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingName;
    // Any null lookup breaks out of this labelled block and skips the constructor call;
    // missingName still holds the name set just before that lookup.
    missingId: {
      // Example: if back_car_type is found but back_layout is not, the second check breaks with
      // missingName set to backLayout, and none of the later views is looked up.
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

      id = R.id.bohui;
      missingName = "bohui";
      TextView bohui = rootView.findViewById(id);
      if (bohui == null) {
        break missingId;
      }

      id = R.id.bohuiyuanyin;
      missingName = "bohuiyuanyin";
      TextView bohuiyuanyin = rootView.findViewById(id);
      if (bohuiyuanyin == null) {
        break missingId;
      }

      id = R.id.car_type;
      missingName = "carType";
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

      id = R.id.out_photo;
      missingName = "outPhoto";
      ImageView outPhoto = rootView.findViewById(id);
      if (outPhoto == null) {
        break missingId;
      }

      id = R.id.peixunlicheng;
      missingName = "peixunlicheng";
      TextView peixunlicheng = rootView.findViewById(id);
      if (peixunlicheng == null) {
        break missingId;
      }

      id = R.id.shenhe;
      missingName = "shenhe";
      TextView shenhe = rootView.findViewById(id);
      if (shenhe == null) {
        break missingId;
      }

      id = R.id.shenhewenzi;
      missingName = "shenhewenzi";
      TextView shenhewenzi = rootView.findViewById(id);
      if (shenhewenzi == null) {
        break missingId;
      }

      id = R.id.shenhezhuangtai;
      missingName = "shenhezhuangtai";
      LinearLayout shenhezhuangtai = rootView.findViewById(id);
      if (shenhezhuangtai == null) {
        break missingId;
      }

      id = R.id.shenhezhuangtaiwenzi;
      missingName = "shenhezhuangtaiwenzi";
      LinearLayout shenhezhuangtaiwenzi = rootView.findViewById(id);
      if (shenhezhuangtaiwenzi == null) {
        break missingId;
      }

      id = R.id.shouquan;
      missingName = "shouquan";
      LinearLayout shouquan = rootView.findViewById(id);
      if (shouquan == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      missingName = "signLayout";
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_photo;
      missingName = "signPhoto";
      ImageView signPhoto = rootView.findViewById(id);
      if (signPhoto == null) {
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

      id = R.id.teach_photo;
      missingName = "teachPhoto";
      ImageView teachPhoto = rootView.findViewById(id);
      if (teachPhoto == null) {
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

      // This is the last lookup; reaching the return below means every view was found, so the
      // binding holds no nulls.
      id = R.id.youxiaolicheng;
      missingName = "youxiaolicheng";
      TextView youxiaolicheng = rootView.findViewById(id);
      if (youxiaolicheng == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; rootView itself becomes
      // the root rather than a child found by id.
      return new XinyangHomeChildItemBinding((LinearLayout) rootView, backCarType, backLayout,
          backTime, backTimeLayout, bohui, bohuiyuanyin, carType, inImagview, licheng, outImagview,
          outPhoto, peixunlicheng, shenhe, shenhewenzi, shenhezhuangtai, shenhezhuangtaiwenzi,
          shouquan, signLayout, signPhoto, signTime, signTimeLayout, teachPhoto, tvAddress,
          tvBackAddress, tvBackLocation, tvDate, tvDateWeek, tvLocation, tvMisBack, tvMisSign,
          tvSingn, tvTimeRange, youxiaolicheng);
    }
    // Reached only through a break. When several views are missing, the message names only the
    // first in lookup order: if every lookup would fail, it reads "Missing required view with ID:
    // backCarType".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
