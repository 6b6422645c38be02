/*
 * Exposes a TextView and an ImageView from the fragment_about layout, whose root must be a
 * CoordinatorLayout. inflate creates the tree and passes the root to bind. bind returns a binding
 * only when both views are found, otherwise it throws, naming the missing field.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * This field holds the view given to bind, narrowed to CoordinatorLayout and returned by
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutVersionTv;

  @NonNull
  public final ImageView backIv;

  private FragmentAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutVersionTv, @NonNull ImageView backIv) {
    this.rootView = rootView;
    this.aboutVersionTv = aboutVersionTv;
    this.backIv = backIv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return this layout's root instead of parent, which
    // bind requires.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // parent has to be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    // aboutVersionTv is checked before backIv. If both are missing, only "aboutVersionTv" is
    // reported.
    missingId: {
      missingName = "aboutVersionTv";
      TextView aboutVersionTv = rootView.findViewById(R.id.about_version_tv);
      if (aboutVersionTv == null) {
        break missingId;
      }

      missingName = "backIv";
      ImageView backIv = rootView.findViewById(R.id.back_iv);
      if (backIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentAboutBinding((CoordinatorLayout) rootView, aboutVersionTv, backIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
