/*
 * Binds the ensure_time_fragment layout, which has a LinearLayout root, to an ExpandableListView
 * and three TextViews. inflate creates the tree and passes the root to bind. bind checks each id
 * in turn and builds the binding only when all four views are present, so every field is non-null.
 * If any view is absent, bind throws, naming the first missing field.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class EnsureTimeFragmentBinding implements ViewBinding {
  /**
   * This field is the object bind received, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TextView weishenhe;

  @NonNull
  public final TextView yibohui;

  @NonNull
  public final TextView yitongguo;

  /**
   * The constructor is private and is only reached after bind has found every view.
   */
  private EnsureTimeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull TextView weishenhe,
      @NonNull TextView yibohui, @NonNull TextView yitongguo) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.weishenhe = weishenhe;
    this.yibohui = yibohui;
    this.yitongguo = yitongguo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnsureTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving layout params to be set by whichever container later
    // receives the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnsureTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the fragment's own root; a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.ensure_time_fragment, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnsureTimeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    // The lookup order is expandableListView, weishenhe, yibohui, then yitongguo. A miss on
    // R.id.yibohui, for example, reports "yibohui" and skips the last lookup.
    missingId: {
      missingName = "expandableListView";
      ExpandableListView expandableListView = rootView.findViewById(R.id.expandableListView);
      if (expandableListView == null) {
        break missingId;
      }

      missingName = "weishenhe";
      TextView weishenhe = rootView.findViewById(R.id.weishenhe);
      if (weishenhe == null) {
        break missingId;
      }

      missingName = "yibohui";
      TextView yibohui = rootView.findViewById(R.id.yibohui);
      if (yibohui == null) {
        break missingId;
      }

      missingName = "yitongguo";
      TextView yitongguo = rootView.findViewById(R.id.yitongguo);
      if (yitongguo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new EnsureTimeFragmentBinding((LinearLayout) rootView, expandableListView, weishenhe,
          yibohui, yitongguo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
