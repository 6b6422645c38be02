/*
 * Gives typed access to the views of the xinyang_home_group_item layout, a LinearLayout root with
 * sixteen child views. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each child by id in a fixed order and stops at the first missing one with a
 * NullPointerException naming it; otherwise it hands all of them to the private constructor.
 * Several ids, such as bohui, shenhe, car_type and shouquan, are the same R.id constants the child
 * item binding uses. Each binding searches only its own root, so they resolve to different views.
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
 * instance of the {@code xinyang_home_group_item} layout.
 */
@SuppressWarnings("all")
public final class XinyangHomeGroupItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout; it is the same view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is set once from bind's lookup of its id (parentTextviewPhone from
   * R.id.parent_textview_phone, for example) and is never null on a built binding.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bohui;

  @NonNull
  public final TextView carType;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final LinearLayout noShenhe;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final TextView parentTextviewId;

  @NonNull
  public final TextView parentTextviewPhone;

  @NonNull
  public final TextView pass;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final TextView shenhe;

  @NonNull
  public final LinearLayout shouquan;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final TextView studyTime;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView yibohui;

  /**
   * Private, so instances come only from bind; arguments follow bind's lookup order.
   */
  private XinyangHomeGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView bohui, @NonNull TextView carType, @NonNull LinearLayout name,
      @NonNull LinearLayout noShenhe, @NonNull ImageView parentImage,
      @NonNull TextView parentTextviewId, @NonNull TextView parentTextviewPhone,
      @NonNull TextView pass, @NonNull LinearLayout phone, @NonNull TextView shenhe,
      @NonNull LinearLayout shouquan, @NonNull TextView showDetail, @NonNull TextView studyTime,
      @NonNull TextView subject, @NonNull TextView yibohui) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bohui = bohui;
    this.carType = carType;
    this.name = name;
    this.noShenhe = noShenhe;
    this.parentImage = parentImage;
    this.parentTextviewId = parentTextviewId;
    this.parentTextviewPhone = parentTextviewPhone;
    this.pass = pass;
    this.phone = phone;
    this.shenhe = shenhe;
    this.shouquan = shouquan;
    this.showDetail = showDetail;
    this.studyTime = studyTime;
    this.subject = subject;
    this.yibohui = yibohui;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinyangHomeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to turn them into
    // LayoutParams, so the returned root carries none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinyangHomeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root rather than parent; if attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.xinyang_home_group_item, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById's generic result is cast to each local's declared type, so a view of another
   * class under one of these ids throws ClassCastException instead of the NullPointerException at
   * the end.
   */
  @NonNull
  public static XinyangHomeGroupItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.avatar;
      missingName = "avatar";
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bohui;
      missingName = "bohui";
      TextView bohui = rootView.findViewById(id);
      if (bohui == null) {
        break missingId;
      }

      id = R.id.car_type;
      missingName = "carType";
      TextView carType = rootView.findViewById(id);
      if (carType == null) {
        break missingId;
      }

      // R.id.name is looked up as a LinearLayout, not a TextView; the layout must use that class
      // for this id, or the assignment fails.
      id = R.id.name;
      missingName = "name";
      LinearLayout name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_shenhe;
      missingName = "noShenhe";
      LinearLayout noShenhe = rootView.findViewById(id);
      if (noShenhe == null) {
        break missingId;
      }

      id = R.id.parent_image;
      missingName = "parentImage";
      ImageView parentImage = rootView.findViewById(id);
      if (parentImage == null) {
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

      id = R.id.pass;
      missingName = "pass";
      TextView pass = rootView.findViewById(id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.phone;
      missingName = "phone";
      LinearLayout phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.shenhe;
      missingName = "shenhe";
      TextView shenhe = rootView.findViewById(id);
      if (shenhe == null) {
        break missingId;
      }

      id = R.id.shouquan;
      missingName = "shouquan";
      LinearLayout shouquan = rootView.findViewById(id);
      if (shouquan == null) {
        break missingId;
      }

      id = R.id.show_detail;
      missingName = "showDetail";
      TextView showDetail = rootView.findViewById(id);
      if (showDetail == null) {
        break missingId;
      }

      id = R.id.study_time;
      missingName = "studyTime";
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      id = R.id.subject;
      missingName = "subject";
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.yibohui;
      missingName = "yibohui";
      TextView yibohui = rootView.findViewById(id);
      if (yibohui == null) {
        break missingId;
      }

      // All sixteen lookups succeeded by this point; the root must be a LinearLayout for this
      // cast.
      return new XinyangHomeGroupItemBinding((LinearLayout) rootView, avatar, bohui, carType, name,
          noShenhe, parentImage, parentTextviewId, parentTextviewPhone, pass, phone, shenhe,
          shouquan, showDetail, studyTime, subject, yibohui);
    }
    // Reached only by a break. For example, if avatar is found and bohui is not, the message ends
    // with bohui and no later ids are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
