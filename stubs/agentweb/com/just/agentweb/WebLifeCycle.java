// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** Passes the screen's pause, resume and destroy on to the WebView. */
public class WebLifeCycle {

    private final AgentWeb agentWeb;

    WebLifeCycle(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void onPause() {
        agentWeb.webView().onPause();
    }

    public void onResume() {
        agentWeb.webView().onResume();
    }

    public void onDestroy() {
        WebView webView = agentWeb.webView();
        webView.stopLoading();
        ViewGroup frameParent = (ViewGroup) agentWeb.frame().getParent();
        if (frameParent != null) {
            frameParent.removeView(agentWeb.frame());
        }
        agentWeb.frame().removeAllViews();
        webView.destroy();
    }
}
