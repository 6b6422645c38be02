/*
 * Stand-in for com.just.agentweb.AgentWeb, which no registry reachable here serves. Working
 * replacement over android.webkit.WebView with only the calls BaseAgentWebActivity,
 * EasyWebActivity and SignWebActivity make:
 *   AgentWeb.with(activity).setAgentWebParent(parent, lp).createAgentWeb().go(url)
 * builds a WebView (JavaScript and DOM storage on, links stay in it) inside parent and loads url;
 * getWebCreator().getWebView(), getJsInterfaceHolder().addJavaObject(name, object),
 * getUrlLoader().reload(), getJsAccessEntrace().quickCallJs(function, args...) (evaluates
 * "function(args)" with the args as JS string literals), back() (goes back in the WebView's
 * history, false when there is none) and getWebLifeCycle() (onPause/onResume/onDestroy).
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public final class AgentWeb {

    public interface WebCreator {
        WebView getWebView();
    }

    public interface JsInterfaceHolder {
        JsInterfaceHolder addJavaObject(String name, Object object);
    }

    public interface UrlLoader {
        void reload();
    }

    public interface JsAccessEntrace {
        void quickCallJs(String function, String... params);
    }

    public interface WebLifeCycle {
        void onPause();

        void onResume();

        void onDestroy();
    }

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public UrlLoader getUrlLoader() {
        return webView::reload;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return (function, params) -> {
            StringBuilder js = new StringBuilder(function).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append(JSONObject.quote(params[i]));
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }
                webView.destroy();
            }
        };
    }

    /** Goes back one page in the WebView; false when there is no page to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb createAgentWeb() {
            if (parent == null) {
                throw new IllegalStateException("AgentWeb needs a parent: setAgentWebParent");
            }
            WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            if (layoutParams != null) {
                parent.addView(webView, layoutParams);
            } else {
                parent.addView(webView);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Loads url (nothing when it is empty) and hands over the AgentWeb. */
        public AgentWeb go(String url) {
            if (!TextUtils.isEmpty(url)) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
