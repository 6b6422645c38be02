/*
 * Binds the QR code screen layout under a LinearLayout root. It holds a back container, two
 * TextViews, a title and a ZXingView scanner from the bingoogolapple qrcode library. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up five ids in order and throws
 * NullPointerException naming the first missing one.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.prisavan.android.teacher.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivBack is a RelativeLayout bound from iv_back, the same id and type BaseActivity looks up to
   * attach its finish-on-click back control.
   */
  @NonNull
  public final RelativeLayout ivBack;

  /**
   * ivOpenGally and ivOpenLight are TextViews despite the iv prefix; the field names keep the ids'
   * spelling.
   */
  @NonNull
  public final TextView ivOpenGally;

  @NonNull
  public final TextView ivOpenLight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The scanner view comes from the ZXing-based library, and bind requires it in the layout like
   * every other field.
   */
  @NonNull
  public final ZXingView zxingview;

  private ActivityQrcodeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ivBack,
      @NonNull TextView ivOpenGally, @NonNull TextView ivOpenLight, @NonNull TextView tvTitle,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivOpenGally = ivOpenGally;
    this.ivOpenLight = ivOpenLight;
    this.tvTitle = tvTitle;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // The lookup order decides which name is reported. For example, if both iv_open_light and
    // zxingview are missing, the message names ivOpenLight.
    missingId: {
      missingId = "ivBack";
      RelativeLayout ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivOpenGally";
      TextView ivOpenGally = rootView.findViewById(R.id.iv_open_gally);
      if (ivOpenGally == null) {
        break missingId;
      }

      missingId = "ivOpenLight";
      TextView ivOpenLight = rootView.findViewById(R.id.iv_open_light);
      if (ivOpenLight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "zxingview";
      ZXingView zxingview = rootView.findViewById(R.id.zxingview);
      if (zxingview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityQrcodeBinding((LinearLayout) rootView, ivBack, ivOpenGally, ivOpenLight,
          tvTitle, zxingview);
    }
    // This throw is reached only by a break; the message carries the name of the last lookup
    // attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
