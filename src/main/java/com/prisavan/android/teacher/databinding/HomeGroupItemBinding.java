/*
 * Binds the home_group_item layout: a RelativeLayout root plus ten child views, each exposed as a
 * final non-null field. inflate builds the tree from R.layout.home_group_item and hands the root
 * to bind; bind can also be called on an already inflated view tree. bind looks the ten ids up in
 * a fixed order, aborts at the first one not found with a NullPointerException naming its field,
 * and otherwise passes every view to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class HomeGroupItemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, which bind enforces by casting the view it
   * is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView carType;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final TextView parentTextviewId;

  @NonNull
  public final TextView parentTextviewPhone;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final ImageView refrush;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView subject;

  private HomeGroupItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView carType, @NonNull LinearLayout name, @NonNull ImageView parentImage,
      @NonNull TextView parentTextviewId, @NonNull TextView parentTextviewPhone,
      @NonNull LinearLayout phone, @NonNull ImageView refrush, @NonNull TextView showDetail,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.carType = carType;
    this.name = name;
    this.parentImage = parentImage;
    this.parentTextviewId = parentTextviewId;
    this.parentTextviewPhone = parentTextviewPhone;
    this.phone = phone;
    this.refrush = refrush;
    this.showDetail = showDetail;
    this.subject = subject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it shapes the root's layout params during inflation even if
   * attachToParent is false; passing true with a null parent fails at addView.
   */
  @NonNull
  public static HomeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout root, which bind requires;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.home_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Every lookup follows the same pattern; a failed one leaves missingId holding its field name,
    // e.g. a missing R.id.parent_textview_phone yields parentTextviewPhone.
    missingId: {
      missingId = "avatar";
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "carType";
      TextView carType = rootView.findViewById(R.id.car_type);
      if (carType == null) {
        break missingId;
      }

      missingId = "name";
      LinearLayout name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "parentImage";
      ImageView parentImage = rootView.findViewById(R.id.parent_image);
      if (parentImage == null) {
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

      missingId = "refrush";
      ImageView refrush = rootView.findViewById(R.id.refrush);
      if (refrush == null) {
        break missingId;
      }

      missingId = "showDetail";
      TextView showDetail = rootView.findViewById(R.id.show_detail);
      if (showDetail == null) {
        break missingId;
      }

      missingId = "subject";
      // subject is the last check; if it is the only absent view, the nine earlier lookups succeed
      // and bind throws Missing required view with ID: subject.
      TextView subject = rootView.findViewById(R.id.subject);
      if (subject == null) {
        break missingId;
      }

      // Only reached when all ten lookups found a view; a root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new HomeGroupItemBinding((RelativeLayout) rootView, avatar, carType, name, parentImage,
          parentTextviewId, parentTextviewPhone, phone, refrush, showDetail, subject);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
