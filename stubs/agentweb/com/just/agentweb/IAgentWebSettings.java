// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Applies the settings of a WebView. */
public interface IAgentWebSettings<T extends WebSettings> {

    IAgentWebSettings toSetting(WebView webView);

    T getWebSettings();
}
