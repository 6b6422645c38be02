package com.prisavan.android.teacher;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.prisavan.android.teacher.agreement.PrivacyAgreementActivity;
import com.prisavan.android.teacher.base.BaseActivity;
import com.prisavan.android.teacher.login.LoginActivity;
import com.prisavan.android.teacher.main.MainActivity;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Start screen: asks for the privacy agreement on first run, then opens the home screen when a
 * login is saved, else the login screen.
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Request code of the privacy screen; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_PRIVACY = 1000;
    /** Result code PrivacyAgreementActivity sets when the user agrees (1088: refused). */
    private static final int RESULT_AGREED = 1089;

    @Override
    protected int getLayoutId() {
        return R.layout.launcher_activity;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Until AGREE_PRIVACY is saved as true, every start shows the agreement first.
        if (SPUtils.getInstance().getBoolean("AGREE_PRIVACY")) {
            goNext();
        } else {
            startActivityForResult(new Intent(this, PrivacyAgreementActivity.class), REQUEST_PRIVACY);
        }
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PRIVACY) {
            return;
        }
        if (resultCode == RESULT_AGREED) {
            goNext();
        } else {
            // Refused, or left with Back: the app ends.
            finish();
        }
    }

    private void goNext() {
        // This is the key OkHttpUtil sends as the "token" header. An empty or missing token means
        // no saved login.
        String token = SPUtils.getInstance().getString("teacher_login_token");
        Class<?> target = TextUtils.isEmpty(token) ? LoginActivity.class : MainActivity.class;
        startActivity(new Intent(this, target));
        // Finish so that Back from the next screen does not return to this start screen.
        finish();
    }
}
