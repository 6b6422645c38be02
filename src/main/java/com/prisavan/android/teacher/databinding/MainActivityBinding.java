/*
 * Binds the main_activity layout: a RelativeLayout root and ten child views of FrameLayout,
 * LinearLayout, ImageView and TextView types, held in final non-null fields. Both inflate
 * overloads build the tree from R.layout.main_activity and call bind, which looks up each id in a
 * fixed order and either passes all ten views to the private constructor or throws a
 * NullPointerException naming the first missing field.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class MainActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView indexPic;

  @NonNull
  public final LinearLayout indexSelect;

  @NonNull
  public final TextView indexTv;

  @NonNull
  public final ImageView mePic;

  @NonNull
  public final LinearLayout meSelect;

  @NonNull
  public final TextView meTv;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final LinearLayout pagerBottomTab;

  @NonNull
  public final ImageView zxingBarcodeScanner;

  private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView indexPic, @NonNull LinearLayout indexSelect, @NonNull TextView indexTv,
      @NonNull ImageView mePic, @NonNull LinearLayout meSelect, @NonNull TextView meTv,
      @NonNull LinearLayout middle, @NonNull LinearLayout pagerBottomTab,
      @NonNull ImageView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.indexPic = indexPic;
    this.indexSelect = indexSelect;
    this.indexTv = indexTv;
    this.mePic = mePic;
    this.meSelect = meSelect;
    this.meTv = meTv;
    this.middle = middle;
    this.pagerBottomTab = pagerBottomTab;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
   * container or window itself.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which bind
    // expects to be a RelativeLayout.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "frameLayout";
      // The resource id here is R.id.frameLayout in camel case while the others use underscores;
      // missingId records the field name either way.
      FrameLayout frameLayout = rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "indexPic";
      ImageView indexPic = rootView.findViewById(R.id.index_pic);
      if (indexPic == null) {
        break missingId;
      }

      missingId = "indexSelect";
      LinearLayout indexSelect = rootView.findViewById(R.id.index_select);
      if (indexSelect == null) {
        break missingId;
      }

      missingId = "indexTv";
      TextView indexTv = rootView.findViewById(R.id.index_tv);
      if (indexTv == null) {
        break missingId;
      }

      missingId = "mePic";
      ImageView mePic = rootView.findViewById(R.id.me_pic);
      if (mePic == null) {
        break missingId;
      }

      missingId = "meSelect";
      LinearLayout meSelect = rootView.findViewById(R.id.me_select);
      if (meSelect == null) {
        break missingId;
      }

      missingId = "meTv";
      TextView meTv = rootView.findViewById(R.id.me_tv);
      if (meTv == null) {
        break missingId;
      }

      missingId = "middle";
      LinearLayout middle = rootView.findViewById(R.id.middle);
      if (middle == null) {
        break missingId;
      }

      missingId = "pagerBottomTab";
      LinearLayout pagerBottomTab = rootView.findViewById(R.id.pager_bottom_tab);
      if (pagerBottomTab == null) {
        break missingId;
      }

      missingId = "zxingBarcodeScanner";
      // Last lookup: if only zxing_barcode_scanner is absent, the nine earlier checks pass and the
      // message reads Missing required view with ID: zxingBarcodeScanner.
      ImageView zxingBarcodeScanner = rootView.findViewById(R.id.zxing_barcode_scanner);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Reached only when all ten views were found.
      return new MainActivityBinding((RelativeLayout) rootView, frameLayout, indexPic, indexSelect,
          indexTv, mePic, meSelect, meTv, middle, pagerBottomTab, zxingBarcodeScanner);
    }
    // Any view resolved before the failing lookup is discarded, and no partial binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
