/*
 * Exposes the edit_url_activity layout's two buttons and two text inputs as typed fields over a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind finds all four
 * views by id, returning a binding only when each exists, otherwise it throws naming the first
 * absent one.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class EditUrlActivityBinding implements ViewBinding {
  /**
   * This field holds the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText duankou;

  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final Button recover;

  private EditUrlActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText duankou, @NonNull EditText etBaseUrl, @NonNull Button recover) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.duankou = duankou;
    this.etBaseUrl = etBaseUrl;
    this.recover = recover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUrlActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's size and position come from whatever container it
    // is added to later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUrlActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, and a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.edit_url_activity, parent, false);
    // The caller must pass a non-null parent if attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUrlActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    // The four lookups run in the order btnSave, duankou, etBaseUrl, recover. If, say,
    // R.id.etBaseUrl is missing, the message ends with "etBaseUrl" and recover is never looked up.
    missingId: {
      missingName = "btnSave";
      Button btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      missingName = "duankou";
      EditText duankou = rootView.findViewById(R.id.duankou);
      if (duankou == null) {
        break missingId;
      }

      missingName = "etBaseUrl";
      EditText etBaseUrl = rootView.findViewById(R.id.etBaseUrl);
      if (etBaseUrl == null) {
        break missingId;
      }

      missingName = "recover";
      Button recover = rootView.findViewById(R.id.recover);
      if (recover == null) {
        break missingId;
      }

      // This line is reached only with all four views found; the cast needs a LinearLayout root.
      return new EditUrlActivityBinding((LinearLayout) rootView, btnSave, duankou, etBaseUrl,
          recover);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
