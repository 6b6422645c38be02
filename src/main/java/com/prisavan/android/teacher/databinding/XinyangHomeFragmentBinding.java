/*
 * Gives typed access to the views of the xinyang_home_fragment layout, whose root is a
 * RelativeLayout holding a ViewPager2, a TabLayout, an EditText and several image and text views.
 * Either inflate overload builds the tree and hands it to bind. bind looks up the eight child
 * views by id in a fixed order and passes them to the private constructor. A missing view stops
 * bind with a NullPointerException naming it, so a returned binding has every reference set and
 * final.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prisavan.android.teacher.R;
import com.google.android.material.tabs.TabLayout;

/**
 * This class implements a {@link ViewBinding} to statically reference the widgets and views for an
 * instance of the {@code xinyang_home_fragment} layout.
 */
@SuppressWarnings("all")
public final class XinyangHomeFragmentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout; bind casts the view it receives to
   * this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeAd;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final EditText searchJiaxiao;

  @NonNull
  public final ImageView searchPic;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDatePicker;

  private XinyangHomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeAd,
      @NonNull RelativeLayout homeBg, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout searchContentLayout, @NonNull EditText searchJiaxiao,
      @NonNull ImageView searchPic, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDatePicker) {
    this.rootView = rootView;
    this.homeAd = homeAd;
    this.homeBg = homeBg;
    this.pager = pager;
    this.searchContentLayout = searchContentLayout;
    this.searchJiaxiao = searchJiaxiao;
    this.searchPic = searchPic;
    this.tabLayout = tabLayout;
    this.tvDatePicker = tvDatePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XinyangHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinyangHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the returned view as the layout root rather than the
    // parent, while parent still supplies LayoutParams; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.xinyang_home_fragment, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * pager and tabLayout are looked up as separate views; bind only collects them and does not link
   * the tabs to the pager, so any such link is made by whoever uses the binding. A view of the
   * wrong class under an id fails with ClassCastException at its assignment.
   */
  @NonNull
  public static XinyangHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingName;
    missingId: {
      id = R.id.home_ad;
      missingName = "homeAd";
      ImageView homeAd = rootView.findViewById(id);
      if (homeAd == null) {
        break missingId;
      }

      id = R.id.home_bg;
      missingName = "homeBg";
      RelativeLayout homeBg = rootView.findViewById(id);
      if (homeBg == null) {
        break missingId;
      }

      id = R.id.pager;
      missingName = "pager";
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_content_layout;
      missingName = "searchContentLayout";
      RelativeLayout searchContentLayout = rootView.findViewById(id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_jiaxiao;
      missingName = "searchJiaxiao";
      EditText searchJiaxiao = rootView.findViewById(id);
      if (searchJiaxiao == null) {
        break missingId;
      }

      id = R.id.search_pic;
      missingName = "searchPic";
      ImageView searchPic = rootView.findViewById(id);
      if (searchPic == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingName = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      missingName = "tvDatePicker";
      TextView tvDatePicker = rootView.findViewById(id);
      if (tvDatePicker == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails if the layout's top-level
      // view is not a RelativeLayout.
      return new XinyangHomeFragmentBinding((RelativeLayout) rootView, homeAd, homeBg, pager,
          searchContentLayout, searchJiaxiao, searchPic, tabLayout, tvDatePicker);
    }
    // Only a break gets here, and missingName names the first absent view; for example, it is
    // tabLayout when every view before tab_layout was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
