/*
 * Wraps the bring_student_fragment layout, whose root must be a LinearLayout, and exposes its
 * single ExpandableListView. inflate builds the tree and passes the root to bind, which either
 * returns a binding or throws if the list view is absent.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class BringStudentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  private BringStudentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView expandableListView) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BringStudentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BringStudentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a non-null parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.bring_student_fragment, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BringStudentFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    missingId: {
      missingName = "expandableListView";
      // The search covers rootView and its descendants. A view of another class under this id
      // throws ClassCastException here.
      ExpandableListView expandableListView = rootView.findViewById(R.id.expandableListView);
      if (expandableListView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new BringStudentFragmentBinding((LinearLayout) rootView, expandableListView);
    }
    // The message ends with "expandableListView", which is the only lookup that can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
