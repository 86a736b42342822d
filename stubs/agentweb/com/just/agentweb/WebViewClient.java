// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The WebViewClient AgentWeb installs: a failed main page shows the error layout, and links to
 * other apps follow {@link DefaultWebClient.OpenOtherPageWays}. Subclasses that override these
 * methods without calling super give that up.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb agentWeb;
    DefaultWebClient.OpenOtherPageWays openOtherPageWays;
    boolean interceptUnknownUrl;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme)
                || "file".equals(scheme) || "about".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean handled = view.getContext().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        if (!handled) {
            return interceptUnknownUrl;
        }
        DefaultWebClient.OpenOtherPageWays ways = openOtherPageWays == null
                ? DefaultWebClient.OpenOtherPageWays.ASK : openOtherPageWays;
        switch (ways) {
            case DIRECT:
                open(view, intent);
                break;
            case ASK:
                new AlertDialog.Builder(view.getContext())
                        .setMessage("是否离开当前页面，打开其他应用？")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, (d, w) -> open(view, intent))
                        .show();
                break;
            default:
                break;
        }
        return true;
    }

    private static void open(WebView view, Intent intent) {
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing can open it after all
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (agentWeb != null) {
            agentWeb.hideErrorPage();
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorPage();
        }
        super.onReceivedError(view, request, error);
    }
}
