// Stand-in for the face-verification SDK (WBH5FaceVerifySDK, the H5 face-verification helper that
// the contract-signing page calls): only the members this app calls. It lets the page run without
// face verification: the WebView gets the settings an H5 signing page needs, no camera recording is
// started (file choosers fall back to the WebView's default) and no verification result is handled.
package com.drasarex.asset.ui.aboutme.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {

    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    /** Turns on what an H5 signing page uses: JavaScript, DOM storage, media without a gesture. */
    public void setWebViewSettings(WebView webView, Context context) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /** No face recording is started, so the caller's own file chooser handles the request. */
    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        return false;
    }

    /** No face recording is started, so the caller's own file chooser handles the request. */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                       Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    /** No verification is ever started here, so no activity result belongs to it. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
