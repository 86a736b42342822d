// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebView;

/** Hands out the WebView that AgentWeb created. */
public interface WebCreator {
    WebView getWebView();
}
