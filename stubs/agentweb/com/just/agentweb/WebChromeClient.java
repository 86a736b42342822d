// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/** The WebChromeClient AgentWeb installs: loading progress moves the indicator. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (agentWeb != null) {
            agentWeb.onProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    /** File chooser of old WebViews: no file is picked unless a subclass handles it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }
}
