/*
 * Binds the easy-web layout, whose LinearLayout root holds one required LinearLayout named
 * container. Both inflate overloads build the layout and delegate to bind. bind throws
 * NullPointerException naming container when that id is absent, and otherwise wraps the root and
 * the child.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class ActivityEasyWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private ActivityEasyWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached manually only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_easy_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyWebBinding bind(@NonNull View rootView) {
    // With a single view to check, the missing-id message is built directly instead of through a
    // labeled block.
    LinearLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("container"));
    }

    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new ActivityEasyWebBinding((LinearLayout) rootView, container);
  }
}
