/*
 * Binds the login layout, exposing nineteen views under a RelativeLayout root. These are edit
 * fields for phone, password and captcha entry, the icons and layouts around them, a CheckBox, and
 * several TextViews. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks each id in a fixed order and throws NullPointerException naming the first view not found,
 * so every public field is non-null once a binding exists.
 */
package com.prisavan.android.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisavan.android.teacher.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds one view from activity_login, named by turning its snake_case id into
   * camelCase; for example, btn_get_captcha becomes btnGetCaptcha. btnGetCaptcha and btnLogin are
   * TextViews, not Buttons.
   */
  @NonNull
  public final TextView btnGetCaptcha;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final EditText etCaptcha;

  /**
   * Phone entry lives in two separate EditTexts, etCodePhone from et_code_phone and etPhone from
   * et_phone.
   */
  @NonNull
  public final EditText etCodePhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  /**
   * The field keeps the id's spelling laucher unchanged.
   */
  @NonNull
  public final ImageView laucher;

  @NonNull
  public final LinearLayout layoutCaptcha;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * This is the only CheckBox in the binding; it is bound from login_private_btn.
   */
  @NonNull
  public final CheckBox loginPrivateBtn;

  @NonNull
  public final ImageView passwordIcon;

  /**
   * tvCaptcha and tvPassword are RelativeLayouts despite the tv prefix. The TextViews are
   * tvCaptchaLogin and tvPasswordLogin.
   */
  @NonNull
  public final RelativeLayout tvCaptcha;

  @NonNull
  public final TextView tvCaptchaLogin;

  @NonNull
  public final RelativeLayout tvPassword;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView userPrivate;

  @NonNull
  public final TextView userUsePrivate;

  /**
   * The constructor is private, so bind is the only way to create an instance. It passes every
   * view non-null, in field order.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnGetCaptcha,
      @NonNull TextView btnLogin, @NonNull ImageView codeIcon, @NonNull LinearLayout codeLayout,
      @NonNull EditText etCaptcha, @NonNull EditText etCodePhone, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView laucher, @NonNull LinearLayout layoutCaptcha,
      @NonNull LinearLayout loginLayout, @NonNull CheckBox loginPrivateBtn,
      @NonNull ImageView passwordIcon, @NonNull RelativeLayout tvCaptcha,
      @NonNull TextView tvCaptchaLogin, @NonNull RelativeLayout tvPassword,
      @NonNull TextView tvPasswordLogin, @NonNull TextView userPrivate,
      @NonNull TextView userUsePrivate) {
    this.rootView = rootView;
    this.btnGetCaptcha = btnGetCaptcha;
    this.btnLogin = btnLogin;
    this.codeIcon = codeIcon;
    this.codeLayout = codeLayout;
    this.etCaptcha = etCaptcha;
    this.etCodePhone = etCodePhone;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.laucher = laucher;
    this.layoutCaptcha = layoutCaptcha;
    this.loginLayout = loginLayout;
    this.loginPrivateBtn = loginPrivateBtn;
    this.passwordIcon = passwordIcon;
    this.tvCaptcha = tvCaptcha;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvPassword = tvPassword;
    this.tvPasswordLogin = tvPasswordLogin;
    this.userPrivate = userPrivate;
    this.userUsePrivate = userUsePrivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run in field order, and that order decides which name is reported when several views
    // are missing. For example, with both et_captcha and et_phone absent, the message names
    // etCaptcha because it is checked first.
    missingId: {
      missingId = "btnGetCaptcha";
      TextView btnGetCaptcha = rootView.findViewById(R.id.btn_get_captcha);
      if (btnGetCaptcha == null) {
        break missingId;
      }

      missingId = "btnLogin";
      TextView btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "codeIcon";
      ImageView codeIcon = rootView.findViewById(R.id.code_icon);
      if (codeIcon == null) {
        break missingId;
      }

      missingId = "codeLayout";
      LinearLayout codeLayout = rootView.findViewById(R.id.code_layout);
      if (codeLayout == null) {
        break missingId;
      }

      missingId = "etCaptcha";
      EditText etCaptcha = rootView.findViewById(R.id.et_captcha);
      if (etCaptcha == null) {
        break missingId;
      }

      missingId = "etCodePhone";
      EditText etCodePhone = rootView.findViewById(R.id.et_code_phone);
      if (etCodePhone == null) {
        break missingId;
      }

      missingId = "etPassword";
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "laucher";
      ImageView laucher = rootView.findViewById(R.id.laucher);
      if (laucher == null) {
        break missingId;
      }

      missingId = "layoutCaptcha";
      LinearLayout layoutCaptcha = rootView.findViewById(R.id.layout_captcha);
      if (layoutCaptcha == null) {
        break missingId;
      }

      missingId = "loginLayout";
      LinearLayout loginLayout = rootView.findViewById(R.id.login_layout);
      if (loginLayout == null) {
        break missingId;
      }

      missingId = "loginPrivateBtn";
      CheckBox loginPrivateBtn = rootView.findViewById(R.id.login_private_btn);
      if (loginPrivateBtn == null) {
        break missingId;
      }

      missingId = "passwordIcon";
      ImageView passwordIcon = rootView.findViewById(R.id.password_icon);
      if (passwordIcon == null) {
        break missingId;
      }

      missingId = "tvCaptcha";
      RelativeLayout tvCaptcha = rootView.findViewById(R.id.tv_captcha);
      if (tvCaptcha == null) {
        break missingId;
      }

      missingId = "tvCaptchaLogin";
      TextView tvCaptchaLogin = rootView.findViewById(R.id.tv_captcha_login);
      if (tvCaptchaLogin == null) {
        break missingId;
      }

      missingId = "tvPassword";
      RelativeLayout tvPassword = rootView.findViewById(R.id.tv_password);
      if (tvPassword == null) {
        break missingId;
      }

      missingId = "tvPasswordLogin";
      TextView tvPasswordLogin = rootView.findViewById(R.id.tv_password_login);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      missingId = "userPrivate";
      TextView userPrivate = rootView.findViewById(R.id.user_private);
      if (userPrivate == null) {
        break missingId;
      }

      missingId = "userUsePrivate";
      TextView userUsePrivate = rootView.findViewById(R.id.user_use_private);
      if (userUsePrivate == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnGetCaptcha, btnLogin, codeIcon,
          codeLayout, etCaptcha, etCodePhone, etPassword, etPhone, laucher, layoutCaptcha,
          loginLayout, loginPrivateBtn, passwordIcon, tvCaptcha, tvCaptchaLogin, tvPassword,
          tvPasswordLogin, userPrivate, userUsePrivate);
    }
    // This line is reached only through a break. missingId holds the name assigned just before the
    // failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
