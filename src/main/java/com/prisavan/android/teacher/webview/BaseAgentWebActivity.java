package com.prisavan.android.teacher.webview;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;

/**
 * Base of the web pages: holds the AgentWeb that shows getUrl() inside getAgentWebParent().
 * Subclasses call setContentView in their onCreate after super.onCreate, and the parent only
 * exists from then on, so the AgentWeb is built as soon as the layout is set; mAgentWeb is ready
 * right after setContentView. Back goes back in the page's history first and closes the screen
 * when there is none; pause, resume and destroy are handed on to the WebView.
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {

    protected AgentWeb mAgentWeb;

    /** The view the WebView is added to; found in the layout set by setContentView. */
    protected abstract ViewGroup getAgentWebParent();

    /** The address loaded when the page is built. */
    protected abstract String getUrl();

    /**
     * Only this overload builds the page; setContentView(View) leaves mAgentWeb null, which the
     * null checks below allow for.
     */
    @Override
    public void setContentView(int layoutResID) {
        // super must run first: getAgentWebParent looks up a view that exists only once the layout
        // is set.
        super.setContentView(layoutResID);
        buildAgentWeb();
    }

    private void buildAgentWeb() {
        // Built once; a later setContentView keeps the first WebView and page.
        if (mAgentWeb != null) {
            return;
        }
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .createAgentWeb()
                .go(getUrl());
    }

    @Override
    public void onBackPressed() {
        if (mAgentWeb != null && mAgentWeb.back()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // With no page built, the lifecycle calls below only reach the activity.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
