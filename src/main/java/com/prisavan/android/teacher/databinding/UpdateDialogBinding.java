/*
 * Ties the update_dialog layout, whose root is a RelativeLayout, to nine typed, final view fields.
 * inflate builds the tree and passes it to bind. bind finds every view or throws a
 * NullPointerException naming the first one missing, and only then calls the private constructor.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class UpdateDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts its argument to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView downHint;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ProgressBar popupProgressbar;

  /**
   * Held as a plain View, so bind accepts any view class under tv_line, and callers get only the
   * View API without a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateSize;

  private UpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout button,
      @NonNull TextView cancel, @NonNull TextView downHint, @NonNull TextView ok,
      @NonNull ProgressBar popupProgressbar, @NonNull View tvLine, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateSize) {
    this.rootView = rootView;
    this.button = button;
    this.cancel = cancel;
    this.downHint = downHint;
    this.ok = ok;
    this.popupProgressbar = popupProgressbar;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateSize = tvUpdateSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to LayoutInflater, so the returned view is always this layout's
    // root and can be cast in bind. A supplied parent only provides the root's layout parameters.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      // Attaching happens here by hand. A null parent with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    missingId: {
      // Lookups run in alphabetical field order. Example: with both ok and tvTitle missing, ok is
      // checked fourth and fails first, so the exception names "ok".
      id = R.id.button;
      missingName = "button";
      LinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cancel;
      missingName = "cancel";
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.down_hint;
      missingName = "downHint";
      TextView downHint = rootView.findViewById(id);
      if (downHint == null) {
        break missingId;
      }

      id = R.id.ok;
      missingName = "ok";
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.popup_progressbar;
      missingName = "popupProgressbar";
      ProgressBar popupProgressbar = rootView.findViewById(id);
      if (popupProgressbar == null) {
        break missingId;
      }

      id = R.id.tv_line;
      missingName = "tvLine";
      View tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_content;
      missingName = "tvUpdateContent";
      TextView tvUpdateContent = rootView.findViewById(id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tv_update_size;
      missingName = "tvUpdateSize";
      TextView tvUpdateSize = rootView.findViewById(id);
      if (tvUpdateSize == null) {
        break missingId;
      }

      // The cast comes after all nine lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here, not the missing-view exception.
      return new UpdateDialogBinding((RelativeLayout) rootView, button, cancel, downHint, ok,
          popupProgressbar, tvLine, tvTitle, tvUpdateContent, tvUpdateSize);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
