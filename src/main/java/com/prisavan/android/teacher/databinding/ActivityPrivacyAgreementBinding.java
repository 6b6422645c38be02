/*
 * Binds the privacy agreement layout: a ConstraintLayout root with two Buttons and four TextViews.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves the six ids
 * in order and throws NullPointerException naming the first one absent. Only when all six are
 * found does it construct the binding.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class ActivityPrivacyAgreementBinding implements ViewBinding {
  /**
   * The root is held privately and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonFalse and buttonTrue are the only Buttons here, bound from button_false and button_true.
   */
  @NonNull
  public final Button buttonFalse;

  @NonNull
  public final Button buttonTrue;

  /**
   * The ids mix case, so center_textView becomes centerTextView. title_textView and top_textView
   * follow the same pattern.
   */
  @NonNull
  public final TextView centerTextView;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView topTextView;

  /**
   * The private constructor is reached only from bind after every lookup has succeeded.
   */
  private ActivityPrivacyAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFalse, @NonNull Button buttonTrue, @NonNull TextView centerTextView,
      @NonNull TextView textBottom, @NonNull TextView titleTextView,
      @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.buttonFalse = buttonFalse;
    this.buttonTrue = buttonTrue;
    this.centerTextView = centerTextView;
    this.textBottom = textBottom;
    this.titleTextView = titleTextView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. It is added to parent only if attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_privacy_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is updated before each lookup, so a missing view breaks out with its own name. For
    // example, if text_bottom is absent, the message ends with textBottom.
    missingId: {
      missingId = "buttonFalse";
      Button buttonFalse = rootView.findViewById(R.id.button_false);
      if (buttonFalse == null) {
        break missingId;
      }

      missingId = "buttonTrue";
      Button buttonTrue = rootView.findViewById(R.id.button_true);
      if (buttonTrue == null) {
        break missingId;
      }

      missingId = "centerTextView";
      TextView centerTextView = rootView.findViewById(R.id.center_textView);
      if (centerTextView == null) {
        break missingId;
      }

      missingId = "textBottom";
      TextView textBottom = rootView.findViewById(R.id.text_bottom);
      if (textBottom == null) {
        break missingId;
      }

      missingId = "titleTextView";
      TextView titleTextView = rootView.findViewById(R.id.title_textView);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "topTextView";
      TextView topTextView = rootView.findViewById(R.id.top_textView);
      if (topTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityPrivacyAgreementBinding((ConstraintLayout) rootView, buttonFalse,
          buttonTrue, centerTextView, textBottom, titleTextView, topTextView);
    }
    // This throw is reached only by a break from the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
