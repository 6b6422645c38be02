/*
 * Binds the dialog_reject_reason layout, whose root is a LinearLayout, to seven typed fields: two
 * buttons, an input field, an image and three text views. Either inflate overload creates the view
 * tree and passes its root to bind. bind finds each child by id and constructs the binding only if
 * all of them exist, so callers can use every field without null checks.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class DialogRejectReasonBinding implements ViewBinding {
  /**
   * This field holds the object bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and is called only from bind once every argument has been found.
   */
  private DialogRejectReasonBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button confirmBtn, @NonNull TextView counter, @NonNull ImageView pic,
      @NonNull TextView prompt, @NonNull EditText reasonInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.counter = counter;
    this.pic = pic;
    this.prompt = prompt;
    this.reasonInput = reasonInput;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container. The caller sets
    // them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means the inflater returns the dialog's own root rather than parent, so
    // bind gets the right view.
    View root = inflater.inflate(R.layout.dialog_reject_reason, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and the first one missing decides the error. For instance,
   * if R.id.reason_input is absent, cancelBtn through prompt are found first, then missingName
   * becomes "reasonInput" and title is never searched for.
   */
  @NonNull
  public static DialogRejectReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    missingId: {
      missingName = "cancelBtn";
      Button cancelBtn = rootView.findViewById(R.id.cancel_btn);
      if (cancelBtn == null) {
        break missingId;
      }

      missingName = "confirmBtn";
      Button confirmBtn = rootView.findViewById(R.id.confirm_btn);
      if (confirmBtn == null) {
        break missingId;
      }

      missingName = "counter";
      TextView counter = rootView.findViewById(R.id.counter);
      if (counter == null) {
        break missingId;
      }

      missingName = "pic";
      ImageView pic = rootView.findViewById(R.id.pic);
      if (pic == null) {
        break missingId;
      }

      missingName = "prompt";
      TextView prompt = rootView.findViewById(R.id.prompt);
      if (prompt == null) {
        break missingId;
      }

      missingName = "reasonInput";
      EditText reasonInput = rootView.findViewById(R.id.reason_input);
      if (reasonInput == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DialogRejectReasonBinding((LinearLayout) rootView, cancelBtn, confirmBtn, counter,
          pic, prompt, reasonInput, title);
    }
    // The message uses the field name, so the failure above reads "Missing required view with ID:
    // reasonInput".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
