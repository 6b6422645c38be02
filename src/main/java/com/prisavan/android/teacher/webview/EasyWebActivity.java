/*
 * Shows a web page inside an AgentWeb view supplied by BaseAgentWebActivity, with a toolbar whose
 * title and visibility come from the launching Intent. Each instance registers with
 * WebActivityManager in onCreate and unregisters in onDestroy, so the manager holds the stack of
 * open web screens that handleBack and reload act on. Pages reach native code through objects
 * bound under the name AndroidBridge. Back presses first step through the web history and close
 * the screen only when there is none left.
 */
package com.prisavan.android.teacher.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.login.response.LoginRsp;
import com.prisavan.android.teacher.utils.StatusBarUtils;
import com.google.gson.Gson;

import me.goldze.mvvmhabit.utils.SPUtils;

public class EasyWebActivity extends BaseAgentWebActivity {
    private static final String TAG = EasyWebActivity.class.getSimpleName();
    private TextView mTitleTextView;
    private Toolbar mToolbar;
    private ImageView toolbar_back;
    private boolean mHideTitleBar;

    private String isRefresh;
    private String backPageNum;

    private boolean resumeActive;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_web);
        WebActivityManager.getInstance().add(this);

        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        if (mAgentWeb != null) {
            // Page calls to sendMessage on this object go through JsInteration, which turns
            // recognised action names into Messages on mHandler.
            mAgentWeb.getJsInterfaceHolder().addJavaObject("AndroidBridge", new JsInteration(mHandler));
        }

        mToolbar =  findViewById(R.id.web_toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setTitle("");
        mTitleTextView = findViewById(R.id.web_toolbar_title);
        toolbar_back = findViewById(R.id.web_toolbar_back);
        toolbar_back.setOnClickListener(v -> {
            // When mAgentWeb.back() reports that no page history was popped, the screen closes,
            // and overridePendingTransition(0, 0) drops the exit animation.
            if (mAgentWeb != null && !mAgentWeb.back()) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        setSupportActionBar(mToolbar);

        Intent intent = getIntent();
        if (intent != null) {
            boolean isNetUrl = intent.getBooleanExtra("isNetUrl", false);
            String title = intent.getStringExtra("title");
            mHideTitleBar = intent.getBooleanExtra("HIDE_TITLE_BAR", false);
            if (!TextUtils.isEmpty(title)) {
                mTitleTextView.setText(title);
            }
            // The toolbar shows only for isNetUrl pages: isNetUrl true with HIDE_TITLE_BAR false
            // keeps it visible, while isNetUrl false hides it whatever HIDE_TITLE_BAR says.
            if (isNetUrl) {
                mToolbar.setVisibility(View.VISIBLE);
            } else {
                mToolbar.setVisibility(View.GONE);
            }
            // A hidden title bar also means full screen: on Android 9 and later the cutout mode
            // NEVER keeps content out of the display cutout, and onWindowFocusChanged hides the
            // system bars.
            if (isNetUrl && mHideTitleBar) {
                mToolbar.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                    getWindow().setAttributes(lp);
                }
            }
        }

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        // Page console output goes to the WebViewConsole log tag as message, source, line and
        // level, and returning true marks each message as handled.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("WebViewConsole", String.format("%s (%s:%d): %s",
                        consoleMessage.message(),
                        consoleMessage.sourceId(),
                        consoleMessage.lineNumber(),
                        consoleMessage.messageLevel().toString()));
                return true;
            }
        });
        webView.addJavascriptInterface(new AndroidBridge(), "AndroidBridge");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1001 with RESULT_OK closes the screen; other results, including a
        // cancelled 1001, leave it open.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            finish();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        WebActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    protected ViewGroup getAgentWebParent() {
        return findViewById(R.id.container);
    }

    /**
     * WebActivityManager.back calls this on the new top screen when a refresh is asked for;
     * nothing happens while mAgentWeb is null.
     */
    public void reload() {
        if (mAgentWeb != null) {
            mAgentWeb.getUrlLoader().reload();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are set again each time the window regains focus, since the system
        // bars can return while focus is elsewhere.
        if (mHideTitleBar && hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    protected String getUrl() {
        String url = "https://app.example/index.html";
        Log.e(TAG, "getUrl: " + url);
        return url;
    }

    public void back(){
        if (mAgentWeb != null && !mAgentWeb.back()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public void handleBack() {
        // A non-empty backPageNum closes that many tracked web screens at once, e.g. "2" closes
        // the top two and, when isRefresh is "1", reloads the one beneath; a non-numeric value
        // makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(backPageNum)) {
            int pageCount = Integer.parseInt(backPageNum);
            WebActivityManager.getInstance().back(pageCount, TextUtils.equals("1", isRefresh));
        } else {
            // Without a page count, back() may only step back in web history, so finish() follows
            // to make sure this screen closes.
            back();
            finish();
        }
    }

    /**
     * 供js 调用的 接口对象
     */
    public class AndroidBridge {
        /**
         * WebView calls this from its own bridge thread, not the UI thread; "back" closes the
         * screen and any other text has no effect.
         */
        @JavascriptInterface
        public void sendMessage(String arg){
            if( TextUtils.equals(arg, "back") ){
                finish();
            } else if( TextUtils.equals(arg, "openAndroidCamera")) {

            }
        }

        @JavascriptInterface
        public String getMobileData() {
            // Returns the stored login as JSON, with recordId taken from the coach id,
            // studentToken from the token, plus schoolId, or an empty string when nothing is saved
            // under teacher_login_userinfo.
            if (SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class) != null) {
                LoginRsp loginRsp = SPUtils.getInstance().getBean("teacher_login_userinfo", LoginRsp.class);
                WebviewBean webviewBean= new WebviewBean();
                webviewBean.setRecordId(loginRsp.getCoachId());
                webviewBean.setStudentToken(loginRsp.getToken());
                webviewBean.setSchoolId(loginRsp.getSchoolId());
                return new Gson().toJson(webviewBean);
            } else {
                return "";
            }

        }
    }

}
