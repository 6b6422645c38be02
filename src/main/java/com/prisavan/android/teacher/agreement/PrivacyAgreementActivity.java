/*
 * Presents the privacy consent screen: a line of text whose two bracketed titles are colored and
 * clickable, plus accept and refuse buttons. Tapping a title opens AgreementActivity with a title
 * and a page path. A button tap stores the choice under the "AGREE_PRIVACY" preference key, hands
 * the caller a result code and closes the screen without an exit animation.
 */
package com.prisavan.android.teacher.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.utils.StatusBarUtils;

import me.goldze.mvvmhabit.utils.SPUtils;

public class PrivacyAgreementActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView text_bottom;

    private Button falseBtn, trueBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        text_bottom = findViewById(R.id.text_bottom);
        falseBtn = findViewById(R.id.button_false);
        falseBtn.setOnClickListener(this);
        trueBtn = findViewById(R.id.button_true);
        trueBtn.setOnClickListener(this);
        // The privacy_bottom string must contain both bracketed titles exactly as written below.
        // Otherwise indexOf returns -1 and setSpan gets a negative start, which SpannableString
        // rejects with an exception.
        String privacyAll = getString(R.string.privacy_bottom);
        SpannableString span = new SpannableString(privacyAll);
        //设置字体颜色
        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        // Each range needs its own span object: setting the same span object a second time moves
        // it instead of adding a second range.
        ForegroundColorSpan privacyPolicyColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary));
        //添加要点击的文字一
        span.setSpan(userAgreementColor, privacyAll.indexOf("《轻松学车教练版用户协议》"), privacyAll.indexOf("《轻松学车教练版用户协议》") + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //添加要点击的文字二
        span.setSpan(privacyPolicyColor, privacyAll.indexOf("《轻松学车教练版数据及隐私政策》"), privacyAll.indexOf("《轻松学车教练版数据及隐私政策》") + 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //可点击文字一的监听事件
        ClickableSpan userAgreementClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Only a path is passed; AgreementActivity puts Constants.PRIVACY_URL in front of
                // it.
                startActivity(new Intent(PrivacyAgreementActivity.this, AgreementActivity.class).putExtra("customTitle", "用户协议").putExtra("customUrl", "agree/coach_user_private.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips the default link color and underline, so the
                // ForegroundColorSpan color set above stays visible.
                ds.setUnderlineText(false);
            }
        };
        //可点击文字二的监听事件
        ClickableSpan privacyPolicyClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the same page AgreementActivity shows by default, but under the
                // privacy-policy title.
                startActivity(new Intent(PrivacyAgreementActivity.this, AgreementActivity.class).putExtra("customTitle", "隐私政策").putExtra("customUrl", "agree/coachprivate.html"));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        //设置点击事件
        span.setSpan(userAgreementClick, privacyAll.indexOf("《轻松学车教练版用户协议》"), privacyAll.indexOf("《轻松学车教练版用户协议》") + 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The click ranges repeat the color ranges. 13 and 16 are the lengths of the two titles
        // including the 《》 marks, so a title found at index 20 is clickable over 20 to 33.
        span.setSpan(privacyPolicyClick, privacyAll.indexOf("《轻松学车教练版数据及隐私政策》"), privacyAll.indexOf("《轻松学车教练版数据及隐私政策》") + 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //开始响应点击事件
        text_bottom.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod set just before is what routes taps on the text to the
        // ClickableSpans; without it the titles would be colored but do nothing.
        text_bottom.setText(span);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_true:
                // Accepting stores true and returns result 1089, and refusing stores false and
                // returns 1088. A caller can read either the result code or the stored flag.
                SPUtils.getInstance().put("AGREE_PRIVACY", true);
                setResult(1089);
                finish();
                // Called right after finish(), overridePendingTransition(0, 0) removes the exit
                // animation.
                overridePendingTransition(0, 0);
                break;
            case R.id.button_false:
                SPUtils.getInstance().put("AGREE_PRIVACY", false);
                setResult(1088);
                finish();
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }
}
