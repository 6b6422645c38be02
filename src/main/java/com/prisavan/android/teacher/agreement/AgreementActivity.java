/*
 * Shows an agreement web page in a WebView under a title bar whose back arrow finishes the screen.
 * A caller may pass "customTitle" to replace the layout's title and "customUrl", a path appended
 * to Constants.PRIVACY_URL. Without a usable "customUrl" the page is PRIVACY_URL plus
 * agree/coachprivate.html.
 */
package com.prisavan.android.teacher.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.utils.Constants;
import com.prisavan.android.teacher.utils.StatusBarUtils;

public class AgreementActivity extends AppCompatActivity {

    private ImageView back;
    private TextView titleTv;
    private WebView content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setTextDark(this, true);
        back = findViewById(R.id.agreement_back);
        titleTv = findViewById(R.id.agreement_title);
        back.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        if (intent != null) {
            String customTitle = intent.getStringExtra("customTitle");
            // A missing or empty title extra leaves whatever title the layout set.
            if (!TextUtils.isEmpty(customTitle)) {
                titleTv.setText(customTitle);
            }
        }
        content = findViewById(R.id.agreement_content);
        content.setHorizontalScrollBarEnabled(false);
        content.setVerticalScrollBarEnabled(false);

        String url = Constants.PRIVACY_URL + "agree/coachprivate.html";

        if (intent != null) {
            String customUrl = intent.getStringExtra("customUrl");
            // customUrl is a relative path, not a full address: "agree/coach_user_private.html"
            // loads Constants.PRIVACY_URL followed by "agree/coach_user_private.html". An empty
            // value falls back to the default page.
            if (!TextUtils.isEmpty(customUrl)) {
                url = Constants.PRIVACY_URL + customUrl;

            }
        }

        content.loadUrl(url);
    }

}
