// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The usual settings for app pages (JavaScript, DOM storage, local files, pages fitted to the
 * width); {@link #bindAgentWebSupport} is called once the AgentWeb exists.
 */
public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {

    private WebSettings webSettings;

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
