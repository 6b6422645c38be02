/*
 * Wraps the home_child_item layout in an object holding typed, non-null references to its root
 * LinearLayout and seventeen child views. The two inflate overloads build the view tree from
 * R.layout.home_child_item and pass its root to bind, which looks each child up by id and hands
 * all of them to the private constructor; bind is also the entry point when a view tree already
 * exists. Lookups run in a fixed order and stop at the first missing view, so no binding is ever
 * built with a null field. Once constructed, every field is final.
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

public final class HomeChildItemBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView bottomChidrenItem;

  @NonNull
  public final TextView bottomChidrenSubjectTime;

  @NonNull
  public final TextView bottomChidrenTime;

  @NonNull
  public final LinearLayout bottomDetail1;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView bottomParentImage;

  @NonNull
  public final TextView bottomShowDetail;

  @NonNull
  public final TextView chidrenItem;

  @NonNull
  public final TextView chidrenSubjectTime;

  @NonNull
  public final TextView chidrenTime;

  @NonNull
  public final LinearLayout detail1;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final TextView showDetail;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so bind is the only way to obtain an instance; the arguments arrive in the same order
   * the lookups run.
   */
  private HomeChildItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TextView bottomChidrenItem, @NonNull TextView bottomChidrenSubjectTime,
      @NonNull TextView bottomChidrenTime, @NonNull LinearLayout bottomDetail1,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView bottomParentImage,
      @NonNull TextView bottomShowDetail, @NonNull TextView chidrenItem,
      @NonNull TextView chidrenSubjectTime, @NonNull TextView chidrenTime,
      @NonNull LinearLayout detail1, @NonNull View line1, @NonNull ImageView parentImage,
      @NonNull TextView showDetail, @NonNull RelativeLayout top, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomChidrenItem = bottomChidrenItem;
    this.bottomChidrenSubjectTime = bottomChidrenSubjectTime;
    this.bottomChidrenTime = bottomChidrenTime;
    this.bottomDetail1 = bottomDetail1;
    this.bottomLayout = bottomLayout;
    this.bottomParentImage = bottomParentImage;
    this.bottomShowDetail = bottomShowDetail;
    this.chidrenItem = chidrenItem;
    this.chidrenSubjectTime = chidrenSubjectTime;
    this.chidrenTime = chidrenTime;
    this.detail1 = detail1;
    this.line1 = line1;
    this.parentImage = parentImage;
    this.showDetail = showDetail;
    this.top = top;
    this.topLayout = topLayout;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the layout type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static HomeChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachment is requested, so that parent
    // only supplies layout params and the returned View is the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_child_item, parent, false);
    // attachToParent true requires a non-null parent, because the root is then added to it here
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // The labelled block is left either by the return at its end or by a break; only a break
    // reaches the throw below.
    missingId: {
      missingId = "bottom";
      RelativeLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        break missingId;
      }

      // The recorded name is the Java field name, not the resource id: a missing
      // R.id.bottom_chidren_item is reported as bottomChidrenItem.
      missingId = "bottomChidrenItem";
      TextView bottomChidrenItem = rootView.findViewById(R.id.bottom_chidren_item);
      if (bottomChidrenItem == null) {
        break missingId;
      }

      missingId = "bottomChidrenSubjectTime";
      TextView bottomChidrenSubjectTime = rootView.findViewById(R.id.bottom_chidren_subject_time);
      if (bottomChidrenSubjectTime == null) {
        break missingId;
      }

      missingId = "bottomChidrenTime";
      TextView bottomChidrenTime = rootView.findViewById(R.id.bottom_chidren_time);
      if (bottomChidrenTime == null) {
        break missingId;
      }

      missingId = "bottomDetail1";
      LinearLayout bottomDetail1 = rootView.findViewById(R.id.bottom_detail1);
      if (bottomDetail1 == null) {
        break missingId;
      }

      missingId = "bottomLayout";
      LinearLayout bottomLayout = rootView.findViewById(R.id.bottom_layout);
      if (bottomLayout == null) {
        break missingId;
      }

      missingId = "bottomParentImage";
      ImageView bottomParentImage = rootView.findViewById(R.id.bottom_parent_image);
      if (bottomParentImage == null) {
        break missingId;
      }

      missingId = "bottomShowDetail";
      TextView bottomShowDetail = rootView.findViewById(R.id.bottom_show_detail);
      if (bottomShowDetail == null) {
        break missingId;
      }

      missingId = "chidrenItem";
      TextView chidrenItem = rootView.findViewById(R.id.chidren_item);
      if (chidrenItem == null) {
        break missingId;
      }

      missingId = "chidrenSubjectTime";
      TextView chidrenSubjectTime = rootView.findViewById(R.id.chidren_subject_time);
      if (chidrenSubjectTime == null) {
        break missingId;
      }

      missingId = "chidrenTime";
      TextView chidrenTime = rootView.findViewById(R.id.chidren_time);
      if (chidrenTime == null) {
        break missingId;
      }

      missingId = "detail1";
      LinearLayout detail1 = rootView.findViewById(R.id.detail1);
      if (detail1 == null) {
        break missingId;
      }

      missingId = "line1";
      View line1 = rootView.findViewById(R.id.line1);
      if (line1 == null) {
        break missingId;
      }

      missingId = "parentImage";
      ImageView parentImage = rootView.findViewById(R.id.parent_image);
      if (parentImage == null) {
        break missingId;
      }

      missingId = "showDetail";
      TextView showDetail = rootView.findViewById(R.id.show_detail);
      if (showDetail == null) {
        break missingId;
      }

      missingId = "top";
      RelativeLayout top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }

      // Example: if every lookup up to top succeeds but top_layout is absent, missingId has just
      // become topLayout, the break skips the return, and bind throws with the message Missing
      // required view with ID: topLayout.
      missingId = "topLayout";
      LinearLayout topLayout = rootView.findViewById(R.id.top_layout);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new HomeChildItemBinding((LinearLayout) rootView, bottom, bottomChidrenItem,
          bottomChidrenSubjectTime, bottomChidrenTime, bottomDetail1, bottomLayout,
          bottomParentImage, bottomShowDetail, chidrenItem, chidrenSubjectTime, chidrenTime,
          detail1, line1, parentImage, showDetail, top, topLayout);
    }
    // Views found before the missing one are dropped; the exception names only the first absent
    // view in lookup order, so later missing views go unreported while it stays absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
