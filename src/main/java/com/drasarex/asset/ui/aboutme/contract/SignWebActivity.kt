/*
 * Shows the web page named by the "url" intent extra inside an AgentWeb view, under a title bar
 * that copies the page title and whose back icon closes the screen. onCreateRootView builds a
 * vertical layout holding only the title view, and onInitView then adds the web view to that same
 * layout, so it relies on the root view already existing. WBH5FaceVerifySDK is handed the WebView
 * settings, the file chooser requests and the activity results, and anything it reports as handled
 * goes no further. Pause, resume, destroy and key events are forwarded to AgentWeb.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.wellanix.framework.util.color
import com.wellanix.framework.util.logi
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.widget.base.BaseAssetActivity

import java.net.URL

import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.verticalLayout

class SignWebActivity : BaseAssetActivity() {
    private lateinit var mAgentWeb: AgentWeb
    private lateinit var titleView: SimpleTitleView
    /**
     * Read lazily, on first use in onInitView; it is null when the extra is missing.
     */
    private val url by lazy { intent.getStringExtra("url") }
    private var host: String = ""

    override fun onCreateRootView(): LinearLayout = with(this) {
        verticalLayout {
            // Kept in a field so onInitView can reach its parent layout and the chrome client can
            // update its text.
            titleView = ankoView({ SimpleTitleView(it) }, 0) {
                layoutParams = ViewGroup.LayoutParams(-1, -2)
                backgroundColorResource = com.drasarex.asset.R.color.white
                change {
                    setTitle("")
                    setTitleColor(color(com.drasarex.asset.R.color.font_gray3))
                    setTitleSize(dip(16))
                    setLeftImageRes(com.drasarex.asset.R.drawable.icon_back)
                    setOnLeftClick { finish() }
                }
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // This is the vertical layout from onCreateRootView, so the web view is added below the
        // title.
        val viewGroup = titleView.parent as LinearLayout
        // Lets WBH5FaceVerifySDK configure the WebView and returns itself; bindAgentWebSupport
        // does nothing.
        val obj = object : AbsAgentWebSettings() {
            override fun toSetting(webView: WebView): IAgentWebSettings<*> {
                WBH5FaceVerifySDK.getInstance().setWebViewSettings(webView, applicationContext)
                return this
            }

            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
            }
        }
        // URL throws here if the extra is not a well-formed URL, so the page is never loaded in
        // that case.
        host = URL(url).host
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewGroup, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(obj)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(com.drasarex.asset.R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(formatUrl(url))
        // Registers a separate SignInterface instance under each of the two names, so page scripts
        // can call either window.app or window.android.
        mAgentWeb.jsInterfaceHolder.addJavaObject("app", SignInterface())
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", SignInterface())
    }

    private val mWebViewClient = object : WebViewClient() {

        // Both branches return true to tell the WebView the link was handled. http and https links
        // reload in the same view with an extra header. Other schemes, such as tel:123, open an
        // external app. A null request or any exception leads to the catch, which returns false so
        // the WebView loads the URL itself.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            try {
                val url = request!!.url
                if (arrayOf("http", "https").contains(url.scheme)) {
                    view?.loadUrl(url.toString(), mapOf("Access-Control-Allow-Origin" to "*"))
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    val resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    // Skips links that no installed app accepts, since startActivity would throw
                    // for them.
                    if (resolveInfoList.size > 0) {
                        startActivity(intent)
                    }
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        override fun onPageStarted(view: WebView?, s: String?, favicon: Bitmap?) {
            Log.i("Info", "BaseWebActivity onPageStarted")
            super.onPageStarted(view, s, favicon)
        }

    }

    private val mWebChromeClient = object : WebChromeClient() {


        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Replaces the empty title set in onCreateRootView with the page's title.
            title?.let { titleView?.setTitleText(title) }
        }

        // The cast adapts the wildcard callback to the Uri type that the SDK method takes.
        @Suppress("UNCHECKED_CAST")
        override fun openFileChooser(valueCallback: ValueCallback<*>, s: String?) {
            // A true result means the SDK took the callback; otherwise the default chooser runs.
            if (WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApiBelow21(valueCallback as ValueCallback<Uri>, s, this@SignWebActivity)) {
                return
            }
            super.openFileChooser(valueCallback, s)
        }

        override fun openFileChooser(valueCallback: ValueCallback<Uri>, s: String?, s1: String?) {
            if (WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApiBelow21(valueCallback, s, this@SignWebActivity)) {
                return
            }
            super.openFileChooser(valueCallback, s, s1)
        }

        // On API 21 and above, returning true tells the WebView that the chooser request is
        // handled.
        override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri>>?, fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?): Boolean {
            if (WBH5FaceVerifySDK.getInstance()
                    .recordVideoForApi21(webView, valueCallback, this@SignWebActivity, fileChooserParams)) {
                return true
            }
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams)
        }
    }

    override fun initData() {}
    override fun initListener() {}
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb sees the key first, for example to step back through page history; only keys it
        // does not handle fall through to the activity.
        return if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        mAgentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result reaches the SDK after super, and with or without the early return nothing
        // else follows.
        if (WBH5FaceVerifySDK.getInstance().receiveH5FaceVerifyResult(requestCode, resultCode, data)) {
            return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mAgentWeb.webLifeCycle.onDestroy()
    }

    // Appends the fixed query parameters, replacing a trailing slash
    private fun formatUrl(url: String): String {
        val paramMap = mapOf("os" to "390cdb64db6db2c9")
        val param = StringBuilder().run {
            paramMap.forEach { (key, value) -> append("$key=$value") }
            toString()
        }
        val newUrl = when {
            url.endsWith("/") -> "${url.substring(0, url.length - 1)}?$param"
            url.indexOf("?") >= 0 -> "$url&$param"
            else -> "$url?$param"
        }
        logi(newUrl)
        return newUrl
    }
}
