/*
 * Gives typed access to the views of the activity_sign layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the tree from R.layout.activity_sign and
 * passes its root to bind, or a caller hands bind a root it inflated elsewhere. bind looks up all
 * sixteen child views by id and builds an instance only if every lookup succeeds, so no public
 * field is ever null. The root itself must be a CoordinatorLayout, and getRoot returns that same
 * object.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.main.view.CircleSurfaceView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * The exact view object bind received, narrowed by the cast in bind; it is private so that
   * getRoot is the only way to reach it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView carInfo;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final TextView parentTextviewId;

  @NonNull
  public final TextView parentTextviewPhone;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final AppBarLayout signAppbarLayout;

  @NonNull
  public final Button signBtn;

  @NonNull
  public final ConstraintLayout signBtnLayout;

  @NonNull
  public final NestedScrollView signScrollView;

  @NonNull
  public final ImageView signSurfaceDefaultIg;

  @NonNull
  public final ConstraintLayout signSurfaceLayout;

  /**
   * This is an app-specific view class, so the layout must put a CircleSurfaceView under
   * R.id.sign_surface_view. Any other class makes the assignment in bind throw ClassCastException
   * rather than take the null path.
   */
  @NonNull
  public final CircleSurfaceView signSurfaceView;

  @NonNull
  public final TextView signTipsTv;

  @NonNull
  public final TextView signTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private ActivitySignBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView back, @NonNull TextView carInfo, @NonNull LinearLayout name,
      @NonNull TextView parentTextviewId, @NonNull TextView parentTextviewPhone,
      @NonNull LinearLayout phone, @NonNull AppBarLayout signAppbarLayout,
      @NonNull Button signBtn, @NonNull ConstraintLayout signBtnLayout,
      @NonNull NestedScrollView signScrollView, @NonNull ImageView signSurfaceDefaultIg,
      @NonNull ConstraintLayout signSurfaceLayout, @NonNull CircleSurfaceView signSurfaceView,
      @NonNull TextView signTipsTv, @NonNull TextView signTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.carInfo = carInfo;
    this.name = name;
    this.parentTextviewId = parentTextviewId;
    this.parentTextviewPhone = parentTextviewPhone;
    this.phone = phone;
    this.signAppbarLayout = signAppbarLayout;
    this.signBtn = signBtn;
    this.signBtnLayout = signBtnLayout;
    this.signScrollView = signScrollView;
    this.signSurfaceDefaultIg = signSurfaceDefaultIg;
    this.signSurfaceLayout = signSurfaceLayout;
    this.signSurfaceView = signSurfaceView;
    this.signTipsTv = signTipsTv;
    this.signTitle = signTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The tree is inflated with no parent and is not attached. Because there is no parent ViewGroup,
   * the root gets no layout params from one until the caller adds it to a container.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs. A non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, in field order, and the search stops
   * at the first miss. For example, if R.id.car_info is absent, avatar and back are still found,
   * then missingName is "carInfo" at the break. The exception message therefore names the field
   * carInfo, not the resource name car_info.
   */
  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    missingId: {
      missingName = "avatar";
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingName = "back";
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingName = "carInfo";
      TextView carInfo = rootView.findViewById(R.id.car_info);
      if (carInfo == null) {
        break missingId;
      }

      missingName = "name";
      LinearLayout name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingName = "parentTextviewId";
      TextView parentTextviewId = rootView.findViewById(R.id.parent_textview_id);
      if (parentTextviewId == null) {
        break missingId;
      }

      missingName = "parentTextviewPhone";
      TextView parentTextviewPhone = rootView.findViewById(R.id.parent_textview_phone);
      if (parentTextviewPhone == null) {
        break missingId;
      }

      missingName = "phone";
      LinearLayout phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingName = "signAppbarLayout";
      AppBarLayout signAppbarLayout = rootView.findViewById(R.id.sign_appbar_layout);
      if (signAppbarLayout == null) {
        break missingId;
      }

      missingName = "signBtn";
      Button signBtn = rootView.findViewById(R.id.sign_btn);
      if (signBtn == null) {
        break missingId;
      }

      missingName = "signBtnLayout";
      ConstraintLayout signBtnLayout = rootView.findViewById(R.id.sign_btn_layout);
      if (signBtnLayout == null) {
        break missingId;
      }

      missingName = "signScrollView";
      NestedScrollView signScrollView = rootView.findViewById(R.id.sign_scroll_view);
      if (signScrollView == null) {
        break missingId;
      }

      missingName = "signSurfaceDefaultIg";
      ImageView signSurfaceDefaultIg = rootView.findViewById(R.id.sign_surface_default_ig);
      if (signSurfaceDefaultIg == null) {
        break missingId;
      }

      missingName = "signSurfaceLayout";
      ConstraintLayout signSurfaceLayout = rootView.findViewById(R.id.sign_surface_layout);
      if (signSurfaceLayout == null) {
        break missingId;
      }

      missingName = "signSurfaceView";
      CircleSurfaceView signSurfaceView = rootView.findViewById(R.id.sign_surface_view);
      if (signSurfaceView == null) {
        break missingId;
      }

      missingName = "signTipsTv";
      TextView signTipsTv = rootView.findViewById(R.id.sign_tips_tv);
      if (signTipsTv == null) {
        break missingId;
      }

      missingName = "signTitle";
      TextView signTitle = rootView.findViewById(R.id.sign_title);
      if (signTitle == null) {
        break missingId;
      }

      // This line is reached only after all sixteen lookups succeed. The cast throws
      // ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivitySignBinding((CoordinatorLayout) rootView, avatar, back, carInfo, name,
          parentTextviewId, parentTextviewPhone, phone, signAppbarLayout, signBtn, signBtnLayout,
          signScrollView, signSurfaceDefaultIg, signSurfaceLayout, signSurfaceView, signTipsTv,
          signTitle);
    }
    // This line is reachable only through a break, so missingName always holds the name assigned
    // just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
