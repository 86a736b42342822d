// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;

/** Runs JavaScript in the page. */
public class JsAccessEntrace {

    private final AgentWeb agentWeb;

    JsAccessEntrace(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public void callJs(String js) {
        if (js == null) {
            return;
        }
        String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            agentWeb.webView().evaluateJavascript(script, null);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> agentWeb.webView().evaluateJavascript(script, null));
        }
    }
}
