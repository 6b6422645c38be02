/*
 * Binds the me_fragment layout, giving typed non-null access to its RelativeLayout root and
 * fourteen child views: seven RelativeLayouts, five TextViews and two ImageViews. inflate builds
 * the view tree from R.layout.me_fragment and passes its root to bind; bind also works on a tree
 * the caller already has. bind resolves the fourteen ids in a fixed order, stops at the first null
 * result with a NullPointerException naming that field, and otherwise builds the binding through
 * the private constructor, so an instance exists only when every view was found.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class MeFragmentBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot; bind casts the incoming view to RelativeLayout to
   * fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView carType;

  @NonNull
  public final RelativeLayout checkVersion;

  @NonNull
  public final RelativeLayout daijiao;

  @NonNull
  public final RelativeLayout homeBg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final RelativeLayout yinsizhengce;

  @NonNull
  public final RelativeLayout yiquerenxueshi;

  /**
   * The parameter order matches both the field order and the order in which bind passes its
   * lookups, so adding a view means updating all three together.
   */
  private MeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout about,
      @NonNull ImageView avatar, @NonNull TextView btnLogin, @NonNull TextView carType,
      @NonNull RelativeLayout checkVersion, @NonNull RelativeLayout daijiao,
      @NonNull RelativeLayout homeBg, @NonNull ImageView ivArrow, @NonNull TextView tvSchool,
      @NonNull TextView tvUsername, @NonNull TextView tvVersion, @NonNull RelativeLayout userInfo,
      @NonNull RelativeLayout yinsizhengce, @NonNull RelativeLayout yiquerenxueshi) {
    this.rootView = rootView;
    this.about = about;
    this.avatar = avatar;
    this.btnLogin = btnLogin;
    this.carType = carType;
    this.checkVersion = checkVersion;
    this.daijiao = daijiao;
    this.homeBg = homeBg;
    this.ivArrow = ivArrow;
    this.tvSchool = tvSchool;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
    this.userInfo = userInfo;
    this.yinsizhengce = yinsizhengce;
    this.yiquerenxueshi = yiquerenxueshi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so layout params declared on the layout root are not applied to
   * it.
   */
  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, is used only to build layout params here; with attachToParent true it
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    // Names recorded in missingId are field names: a missing R.id.check_version is reported as
    // checkVersion, and R.id.home_bg as homeBg.
    missingId: {
      missingId = "about";
      RelativeLayout about = rootView.findViewById(R.id.about);
      if (about == null) {
        break missingId;
      }

      missingId = "avatar";
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      missingId = "btnLogin";
      // Example: if btn_login is absent, the about and avatar lookups pass, missingId becomes
      // btnLogin, and the break skips the remaining eleven lookups.
      TextView btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "carType";
      TextView carType = rootView.findViewById(R.id.car_type);
      if (carType == null) {
        break missingId;
      }

      missingId = "checkVersion";
      RelativeLayout checkVersion = rootView.findViewById(R.id.check_version);
      if (checkVersion == null) {
        break missingId;
      }

      missingId = "daijiao";
      RelativeLayout daijiao = rootView.findViewById(R.id.daijiao);
      if (daijiao == null) {
        break missingId;
      }

      missingId = "homeBg";
      RelativeLayout homeBg = rootView.findViewById(R.id.home_bg);
      if (homeBg == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "tvSchool";
      TextView tvSchool = rootView.findViewById(R.id.tv_school);
      if (tvSchool == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      missingId = "userInfo";
      RelativeLayout userInfo = rootView.findViewById(R.id.user_info);
      if (userInfo == null) {
        break missingId;
      }

      missingId = "yinsizhengce";
      RelativeLayout yinsizhengce = rootView.findViewById(R.id.yinsizhengce);
      if (yinsizhengce == null) {
        break missingId;
      }

      missingId = "yiquerenxueshi";
      RelativeLayout yiquerenxueshi = rootView.findViewById(R.id.yiquerenxueshi);
      if (yiquerenxueshi == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; a root that is not a
      // RelativeLayout fails the cast with ClassCastException.
      return new MeFragmentBinding((RelativeLayout) rootView, about, avatar, btnLogin, carType,
          checkVersion, daijiao, homeBg, ivArrow, tvSchool, tvUsername, tvVersion, userInfo,
          yinsizhengce, yiquerenxueshi);
    }
    // Only a break lands here, so missingId always holds the field name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
