/*
 * Login screen with two modes, phone plus password or phone plus SMS code, tracked by loginType
 * and switched by the two tab layouts. Input is checked locally, then handed to a presenter that
 * reports back through the ILoginView callbacks. initEvent relies on the views found in initView,
 * so initView must run first. After a code is sent, a 60-second countdown disables the get-code
 * button, and six taps on the launcher view open the URL settings screen.
 */
package com.prisavan.android.teacher.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.agreement.AgreementActivity;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.login.presenter.ILoginPresenter;
import com.prisavan.android.teacher.login.presenter.LoginPresenterImpl;
import com.prisavan.android.teacher.login.view.ILoginView;
import com.prisavan.android.teacher.main.MainActivity;
import com.prisavan.android.teacher.me.UrlSettingActivity;
import com.prisavan.android.teacher.utils.Constants;
import com.prisavan.android.teacher.utils.StatusBarUtils;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * 60000 ms total with 1000 ms ticks gives a countdown that runs through 60 seconds.
     */
    private static final long MILLIS_IN_FUTURE = 60000;
    private static final long COUNTDOWN_INTERVAL = 1000;
    private static final java.lang.String TAG = LoginActivity.class.getSimpleName();

    private TimeCount mTimeCount;
    /**
     * 0 selects password login and 1 selects code login; the screen starts in password mode.
     */
    private int loginType = 0;
    /**
     * Counts taps on the launcher view and goes back to zero on the sixth.
     */
    private int developerTapCount = 0;
    private ILoginPresenter iLoginPresenter;

    private EditText passwordEt;
    /**
     * Password mode uses phoneEt and code mode uses phoneCodeEt, so each mode keeps its own phone
     * number.
     */
    private EditText phoneEt;
    private EditText codeEt;
    private EditText phoneCodeEt;

    private ImageView passwordIcon;
    private ImageView codeIcon;
    private TextView passwordTv;
    private TextView codeTv;
    private TextView getCode;
    private CheckBox privateAgreement;

    private LinearLayout codeInputLl;
    private RelativeLayout passwordLayout;
    private RelativeLayout codeLayout;
    private TextView loginBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        loginBtn = findViewById(R.id.btn_login);
        // The presenter receives this activity as its view and is cleared in onDestroy.
        iLoginPresenter = new LoginPresenterImpl(this);

        passwordLayout = findViewById(R.id.tv_password);
        codeLayout = findViewById(R.id.tv_captcha);

        passwordTv = findViewById(R.id.tv_password_login);
        codeTv = findViewById(R.id.tv_captcha_login);
        passwordIcon = findViewById(R.id.password_icon);
        codeIcon = findViewById(R.id.code_icon);

        passwordEt = findViewById(R.id.et_password);

        codeInputLl = findViewById(R.id.code_layout);
        getCode = findViewById(R.id.btn_get_captcha);
        phoneEt = findViewById(R.id.et_phone);
        phoneCodeEt = findViewById(R.id.et_code_phone);
        codeEt = findViewById(R.id.et_captcha);
        privateAgreement = findViewById(R.id.login_private_btn);
    }

    @Override
    protected void initData() {
        // The timer is created once here; stopCountDownTimer nulls it, which is why getCodeSuccess
        // checks for null.
        mTimeCount = new TimeCount(MILLIS_IN_FUTURE, COUNTDOWN_INTERVAL);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.laucher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                developerTapCount++;
                // On the sixth tap the count resets, so another six taps are needed to open the
                // settings again.
                if (developerTapCount >=6){
                    developerTapCount = 0;
                    startActivity(new Intent(LoginActivity.this, UrlSettingActivity.class));
                }
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the minimum-length check happens at login time.
                if (TextUtils.isEmpty(phoneCodeEt.getText().toString())){
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!privateAgreement.isChecked()){
                    ToastUtils.showShort("请先同意隐私协议");
                    return;
                }
                // A successful request comes back through getCodeSuccess, which starts the
                // countdown.
                iLoginPresenter.loginGetVerifyCode(phoneCodeEt.getText().toString());
            }
        });
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordTv.setTextColor(getColor(R.color.color_012F4D));
                codeTv.setTextColor(getColor(R.color.color_1B1B1B));
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                passwordTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_26));
                codeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
                phoneEt.setVisibility(View.VISIBLE);
                phoneCodeEt.setVisibility(View.GONE);
                passwordIcon.setVisibility(View.VISIBLE);
                codeIcon.setVisibility(View.GONE);
                passwordEt.setVisibility(View.VISIBLE);
                codeInputLl.setVisibility(View.GONE);
                // Password mode: the tab is highlighted, phoneEt and passwordEt are shown, and the
                // code fields are hidden.
                loginType = 0;
            }
        });

        codeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeTv.setTextColor(getColor(R.color.color_012F4D));
                passwordTv.setTextColor(getColor(R.color.color_1B1B1B));
                codeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_26));
                passwordTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_16));
                codeIcon.setVisibility(View.VISIBLE);
                phoneEt.setVisibility(View.GONE);
                phoneCodeEt.setVisibility(View.VISIBLE);
                passwordIcon.setVisibility(View.GONE);
                codeInputLl.setVisibility(View.VISIBLE);
                passwordEt.setVisibility(View.GONE);
                // Code mode: the visibility of every field is the reverse of password mode.
                loginType = 1;
            }
        });
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 0 falls through to code login.
                if (loginType == 0){
                    loginByPhoneAndPassword();
                }else {
                    loginByPhoneAndCode();
                }
            }
        });
        findViewById(R.id.user_use_private).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("customTitle", "用户协议");
            intent.putExtra("customUrl", "agree/coach_user_private.html");
            intent.setClass(LoginActivity.this, AgreementActivity.class);
            startActivity(intent);
        });
        findViewById(R.id.user_private).setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("customTitle", "隐私政策");
            intent.putExtra("customUrl", "agree/coachprivate.html");
            intent.setClass(LoginActivity.this, AgreementActivity.class);
            startActivity(intent);
        });
    }

    private void loginByPhoneAndPassword() {
        if (TextUtils.isEmpty(phoneEt.getText().toString())){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // The length is only a minimum, so input longer than Constants.MOBILE_NUMBER_LENGTH
        // passes.
        if (phoneEt.getText().toString().length() < Constants.MOBILE_NUMBER_LENGTH){
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(passwordEt.getText().toString())){
            ToastUtils.showShort("请输入密码");
            return;
        }
        // The agreement is checked last, so a missing phone number or password is reported before
        // it.
        if (!privateAgreement.isChecked()){
            ToastUtils.showShort("请先同意隐私协议");
            return;
        }
        iLoginPresenter.loginByPhoneAndPassword(phoneEt.getText().toString(), passwordEt.getText().toString());
    }

    private void loginByPhoneAndCode() {
        if (TextUtils.isEmpty(phoneCodeEt.getText().toString())){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // This mirrors the password path but reads phoneCodeEt and codeEt.
        if (phoneCodeEt.getText().toString().length() < Constants.MOBILE_NUMBER_LENGTH){
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(codeEt.getText().toString())){
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (!privateAgreement.isChecked()){
            ToastUtils.showShort("请先同意隐私协议");
            return;
        }
        iLoginPresenter.loginByPhoneAndCode(phoneCodeEt.getText().toString(), codeEt.getText().toString());
    }

    @Override
    public void showProgress() {
        // The progress dialog is shown with an empty message.
        showDialog("");
    }

    @Override
    public void hideProgress() {
        dismissDialog();
    }

    @Override
    public void setUsernameError() {

    }

    @Override
    public void setPasswordError() {

    }

    @Override
    public void navigateToHome() {
        ToastUtils.showShort("登录成功");
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // finish removes the login screen, so pressing back from MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void showToast(String toastStr) {
        ToastUtils.showShort(toastStr);
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.showShort("获取验证码成功");
        if (mTimeCount != null) {
            // onTick disables the button for the whole countdown, so no new request can be sent
            // until onFinish re-enables it.
            mTimeCount.start();//开始计时
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        iLoginPresenter = null;
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        stopCountDownTimer();
    }

    private void stopCountDownTimer() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * A non-static inner class, so its callbacks can update the getCode button directly.
     */
    class TimeCount extends CountDownTimer {

        /**
         * Keeps its own copy of the interval so onTick can convert the remaining milliseconds into
         * whole seconds.
         */
        private long countDownInterval;

        /**
         * TimeCount构造
         *
         * @param millisInFuture  总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
        }

        /**
         * 到计时完成时
         */
        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled and its label restored.
            getCode.setEnabled(true);
            getCode.setText("获取验证码");
            getCode.setTextColor(Color.parseColor("#00CB66"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setEnabled(false);
            // Integer division rounds down: 59999 / 1000 shows "59s", and 999 shows "0s".
            getCode.setText(millisUntilFinished / countDownInterval + "s");
            getCode.setTextColor(Color.parseColor("#00CB66"));
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

}
