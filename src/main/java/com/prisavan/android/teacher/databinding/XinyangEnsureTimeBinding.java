/*
 * Ties the xinyang_ensure_time layout to thirteen typed, final view fields and its RelativeLayout
 * root. Both inflate overloads build the tree and pass the root to bind. bind looks up each view
 * in turn and fails with a NullPointerException at the first one absent. Only after every lookup
 * succeeds does bind cast the root and call the private constructor, so each field of a returned
 * binding is non-null.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XinyangEnsureTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * ivBack and ivBackLayout are both RelativeLayouts but come from different IDs, iv_back and
   * iv_back_layout, so the layout must contain both.
   */
  @NonNull
  public final RelativeLayout ivBack;

  @NonNull
  public final RelativeLayout ivBackLayout;

  /**
   * Typed with the SmartRefreshLayout library class, so the view under refreshLayout must be that
   * class or a subclass, or its lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout searchContentLayout;

  /**
   * Held as an EditText, so callers can read and set its editable text directly. bind rejects any
   * other view class under search_jiaxiao with ClassCastException.
   */
  @NonNull
  public final EditText searchJiaxiao;

  @NonNull
  public final ImageView searchPic;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tvDatePicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView weishenhe;

  @NonNull
  public final TextView yibohui;

  @NonNull
  public final TextView yitongguo;

  private XinyangEnsureTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListView, @NonNull RelativeLayout ivBack,
      @NonNull RelativeLayout ivBackLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout searchContentLayout, @NonNull EditText searchJiaxiao,
      @NonNull ImageView searchPic, @NonNull LinearLayout tab, @NonNull TextView tvDatePicker,
      @NonNull TextView tvTitle, @NonNull TextView weishenhe, @NonNull TextView yibohui,
      @NonNull TextView yitongguo) {
    this.rootView = rootView;
    this.expandableListView = expandableListView;
    this.ivBack = ivBack;
    this.ivBackLayout = ivBackLayout;
    this.refreshLayout = refreshLayout;
    this.searchContentLayout = searchContentLayout;
    this.searchJiaxiao = searchJiaxiao;
    this.searchPic = searchPic;
    this.tab = tab;
    this.tvDatePicker = tvDatePicker;
    this.tvTitle = tvTitle;
    this.weishenhe = weishenhe;
    this.yibohui = yibohui;
    this.yitongguo = yitongguo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root gets no layout parameters from a
   * container. The caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static XinyangEnsureTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XinyangEnsureTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes LayoutInflater return this layout's root rather than the parent.
    // bind needs that root to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.xinyang_ensure_time, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true. parent must then be non-null, or this call throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen views in alphabetical field order. Example: if both searchPic and yibohui
   * are missing, searchPic is checked seventh and fails first, so the exception names "searchPic"
   * and yibohui is never searched.
   */
  @NonNull
  public static XinyangEnsureTimeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // A break from any lookup skips the return and lands on the throw. missingName is set just
    // before each lookup, so it names the view that was null.
    missingId: {
      id = R.id.expandableListView;
      missingName = "expandableListView";
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      missingName = "ivBack";
      RelativeLayout ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_layout;
      missingName = "ivBackLayout";
      RelativeLayout ivBackLayout = rootView.findViewById(id);
      if (ivBackLayout == null) {
        break missingId;
      }

      // The ID is camel-case, refreshLayout, unlike the snake_case IDs around it, and the field
      // name matches it as it stands.
      id = R.id.refreshLayout;
      missingName = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      id = R.id.tab;
      missingName = "tab";
      LinearLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_date_picker;
      missingName = "tvDatePicker";
      TextView tvDatePicker = rootView.findViewById(id);
      if (tvDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weishenhe;
      missingName = "weishenhe";
      TextView weishenhe = rootView.findViewById(id);
      if (weishenhe == null) {
        break missingId;
      }

      id = R.id.yibohui;
      missingName = "yibohui";
      TextView yibohui = rootView.findViewById(id);
      if (yibohui == null) {
        break missingId;
      }

      id = R.id.yitongguo;
      missingName = "yitongguo";
      TextView yitongguo = rootView.findViewById(id);
      if (yitongguo == null) {
        break missingId;
      }

      // The cast happens only after all thirteen lookups succeed. A root of another class throws
      // ClassCastException even when every child is present.
      return new XinyangEnsureTimeBinding((RelativeLayout) rootView, expandableListView, ivBack,
          ivBackLayout, refreshLayout, searchContentLayout, searchJiaxiao, searchPic, tab,
          tvDatePicker, tvTitle, weishenhe, yibohui, yitongguo);
    }
    // Reached only via a break. The message holds the field name of the missing view rather than
    // its numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
