/*
 * Shows a web page whose URL arrives in the launching Intent. launchWithUrl stores the URL under
 * the "url" extra and starts the activity, and onCreate reads it back, sets up the WebView from
 * the layout and loads it. configureWebView has to run after webView is assigned and before
 * loadUrl, so that the page loads with these settings.
 */
package com.tencent.upgrade.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.shiply.upgradeui.R;
import com.tencent.upgrade.util.LogUtil;

/**
 * 用来展示传入url的网页页面
 */
public class UpgradeActiveActivity extends Activity{
    private static final String TAG = "UpgradeActiveActivity";
    /**
     * Intent extra key written by launchWithUrl and read by onCreate; if it changes on only one
     * side, onCreate gets null for the URL.
     */
    private static final String EXTRA_URL = "url";
    private WebView webView;

    /**
     * 将客户端要打开的url通过intent发送过来
     */
    public static void launchWithUrl(Context context, String url){
        Intent intent = new Intent(context, UpgradeActiveActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
        // context, start this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_success_active);
        String url = getIntent().getStringExtra(EXTRA_URL);
        LogUtil.d(TAG, "onCreate url = " + url);
        webView = findViewById(R.id.web_view);
        configureWebView();
        webView.loadUrl(url);
    }

    /**
     * Called from onCreate only after webView is taken from the layout; called earlier,
     * webView.getSettings would throw a NullPointerException.
     */
    public void configureWebView(){
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //默认不用缓存网页内容
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setRenderPriority( WebSettings.RenderPriority.HIGH );
        settings.setBlockNetworkImage( false );

        // 删除系统隐藏的不安全接口,防止攻击者通过这些接口的漏洞对设备产生攻击
        // searchBoxJavaBridge_ was found be vulnerability, we remove it
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The underlying implementation of accessibility is to inject the script into all the
        // loaded web pages. Add the interface to control the script injection.
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        // The KITKAT check is needed because the static setWebContentsDebuggingEnabled method
        // exists only from API level 19. The flag test reads the app's own ApplicationInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Enable remote debugging of the web contents in debuggable builds.
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

}
