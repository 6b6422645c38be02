/*
 * Holds typed references to the agreement layout's views under a CoordinatorLayout root: a back
 * image, a WebView for content, a title text and an app bar. Both inflate overloads inflate the
 * layout detached, add it to the parent when asked, and pass the root to bind. bind looks up each
 * required view by id. It throws NullPointerException naming the first one missing, so a binding
 * is built only when all four views exist.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAgreementBinding implements ViewBinding {
  /**
   * The root is private and is exposed only through getRoot, which is typed to the
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView agreementBack;

  @NonNull
  public final WebView agreementContent;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final AppBarLayout homeAppbarLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes every view
   * non-null.
   */
  private ActivityAgreementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView agreementBack, @NonNull WebView agreementContent,
      @NonNull TextView agreementTitle, @NonNull AppBarLayout homeAppbarLayout) {
    this.rootView = rootView;
    this.agreementBack = agreementBack;
    this.agreementContent = agreementContent;
    this.agreementTitle = agreementTitle;
    this.homeAppbarLayout = homeAppbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true. In that
    // case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each failed lookup breaks out to the single throw below. missingId is set before every
    // lookup, so it names the view that failed. For example, a layout lacking agreement_title ends
    // with a message naming agreementTitle.
    missingId: {
      missingId = "agreementBack";
      ImageView agreementBack = rootView.findViewById(R.id.agreement_back);
      if (agreementBack == null) {
        break missingId;
      }

      missingId = "agreementContent";
      WebView agreementContent = rootView.findViewById(R.id.agreement_content);
      if (agreementContent == null) {
        break missingId;
      }

      missingId = "agreementTitle";
      TextView agreementTitle = rootView.findViewById(R.id.agreement_title);
      if (agreementTitle == null) {
        break missingId;
      }

      missingId = "homeAppbarLayout";
      AppBarLayout homeAppbarLayout = rootView.findViewById(R.id.home_appbar_layout);
      if (homeAppbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAgreementBinding((CoordinatorLayout) rootView, agreementBack,
          agreementContent, agreementTitle, homeAppbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
