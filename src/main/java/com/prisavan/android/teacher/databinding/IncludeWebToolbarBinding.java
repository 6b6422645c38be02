/*
 * Binds the include_web_toolbar layout, whose root is a Toolbar, to five typed child references.
 * inflate creates the tree from R.layout.include_web_toolbar and delegates to bind, which resolves
 * each id in order and either builds the binding or throws a NullPointerException naming the first
 * field it could not find.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class IncludeWebToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * findViewById also checks the root itself, so if the root Toolbar carries the web_toolbar id
   * this field and getRoot return the same object.
   */
  @NonNull
  public final Toolbar webToolbar;

  @NonNull
  public final ImageView webToolbarBack;

  @NonNull
  public final RelativeLayout webToolbarLayout;

  @NonNull
  public final TextView webToolbarRightTv;

  @NonNull
  public final TextView webToolbarTitle;

  private IncludeWebToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar webToolbar,
      @NonNull ImageView webToolbarBack, @NonNull RelativeLayout webToolbarLayout,
      @NonNull TextView webToolbarRightTv, @NonNull TextView webToolbarTitle) {
    this.rootView = rootView;
    this.webToolbar = webToolbar;
    this.webToolbarBack = webToolbarBack;
    this.webToolbarLayout = webToolbarLayout;
    this.webToolbarRightTv = webToolbarRightTv;
    this.webToolbarTitle = webToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWebToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true; otherwise parent only influences the
   * root's layout params.
   */
  @NonNull
  public static IncludeWebToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_web_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWebToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "webToolbar";
      // The Toolbar lookup comes first, so a layout lacking it is reported as webToolbar even if
      // other views are missing too.
      Toolbar webToolbar = rootView.findViewById(R.id.web_toolbar);
      if (webToolbar == null) {
        break missingId;
      }

      missingId = "webToolbarBack";
      ImageView webToolbarBack = rootView.findViewById(R.id.web_toolbar_back);
      if (webToolbarBack == null) {
        break missingId;
      }

      missingId = "webToolbarLayout";
      RelativeLayout webToolbarLayout = rootView.findViewById(R.id.web_toolbar_layout);
      if (webToolbarLayout == null) {
        break missingId;
      }

      missingId = "webToolbarRightTv";
      TextView webToolbarRightTv = rootView.findViewById(R.id.web_toolbar_right_tv);
      if (webToolbarRightTv == null) {
        break missingId;
      }

      missingId = "webToolbarTitle";
      TextView webToolbarTitle = rootView.findViewById(R.id.web_toolbar_title);
      if (webToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the bound view itself to be a
      // Toolbar, or a ClassCastException is thrown.
      return new IncludeWebToolbarBinding((Toolbar) rootView, webToolbar, webToolbarBack,
          webToolbarLayout, webToolbarRightTv, webToolbarTitle);
    }
    // Example: a tree missing only web_toolbar_right_tv breaks out after setting missingId to
    // webToolbarRightTv, so the message ends with that field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
