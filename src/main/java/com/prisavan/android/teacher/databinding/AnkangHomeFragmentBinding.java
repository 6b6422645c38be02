/*
 * Exposes the eight child views of the ankang_home_fragment layout as typed, non-null fields. The
 * inflate overloads create the tree and pass its root to bind, and bind can also wrap a root that
 * was inflated elsewhere. An instance is built only after every lookup succeeds, and the root has
 * to be a RelativeLayout, which getRoot then returns.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class AnkangHomeFragmentBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, which has already been cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView homeAd;

  @NonNull
  public final RelativeLayout homeBg;

  /**
   * homeTitleBlueLine is declared as a TextView. If the layout puts a view of another class under
   * this id, bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final TextView homeTitleBlueLine;

  @NonNull
  public final ImageView homeTitleBlueLineIv;

  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final EditText searchJiaxiao;

  @NonNull
  public final ImageView searchPic;

  /**
   * The constructor is only called from bind, after each view has been found, so all fields are
   * non-null.
   */
  private AnkangHomeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView homeAd,
      @NonNull RelativeLayout homeBg, @NonNull TextView homeTitleBlueLine,
      @NonNull ImageView homeTitleBlueLineIv, @NonNull RelativeLayout searchContentLayout,
      @NonNull EditText searchJiaxiao, @NonNull ImageView searchPic) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.homeAd = homeAd;
    this.homeBg = homeBg;
    this.homeTitleBlueLine = homeTitleBlueLine;
    this.homeTitleBlueLineIv = homeTitleBlueLineIv;
    this.searchContentLayout = searchContentLayout;
    this.searchJiaxiao = searchJiaxiao;
    this.searchPic = searchPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnkangHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent or attachment. The root therefore has no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnkangHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than parent, so bind always
    // receives that root. A non-null parent is still used to build layout params.
    View root = inflater.inflate(R.layout.ankang_home_fragment, parent, false);
    // The caller must supply a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups happen in field order within rootView's subtree, and only the first missing one is
   * reported. For example, if R.id.home_ad is absent, missingName is "homeAd" and the message ends
   * with that field name. Later views, such as searchPic, are not checked at all.
   */
  @NonNull
  public static AnkangHomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String missingName;
    missingId: {
      missingName = "expandableListView";
      ExpandableListView expandableListView = rootView.findViewById(R.id.expandableListView);
      if (expandableListView == null) {
        break missingId;
      }

      missingName = "homeAd";
      ImageView homeAd = rootView.findViewById(R.id.home_ad);
      if (homeAd == null) {
        break missingId;
      }

      missingName = "homeBg";
      RelativeLayout homeBg = rootView.findViewById(R.id.home_bg);
      if (homeBg == null) {
        break missingId;
      }

      missingName = "homeTitleBlueLine";
      TextView homeTitleBlueLine = rootView.findViewById(R.id.home_title_blue_line);
      if (homeTitleBlueLine == null) {
        break missingId;
      }

      missingName = "homeTitleBlueLineIv";
      ImageView homeTitleBlueLineIv = rootView.findViewById(R.id.home_title_blue_line_iv);
      if (homeTitleBlueLineIv == null) {
        break missingId;
      }

      missingName = "searchContentLayout";
      RelativeLayout searchContentLayout = rootView.findViewById(R.id.search_content_layout);
      if (searchContentLayout == null) {
        break missingId;
      }

      missingName = "searchJiaxiao";
      EditText searchJiaxiao = rootView.findViewById(R.id.search_jiaxiao);
      if (searchJiaxiao == null) {
        break missingId;
      }

      missingName = "searchPic";
      ImageView searchPic = rootView.findViewById(R.id.search_pic);
      if (searchPic == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown instead of NullPointerException.
      return new AnkangHomeFragmentBinding((RelativeLayout) rootView, expandableListView, homeAd,
          homeBg, homeTitleBlueLine, homeTitleBlueLineIv, searchContentLayout, searchJiaxiao,
          searchPic);
    }
    // This line is only reached via break, so missingName names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
