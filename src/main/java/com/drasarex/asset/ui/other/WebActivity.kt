/*
 * Shows a web page in an AgentWeb view under a title bar, with the page address taken from the url
 * field that the injector fills from the Intent. onInitView rejects addresses not starting with
 * "http" and records the host. It then loads the address as rewritten by formatUrl, which adds an
 * os parameter or sends PDFs to a bundled viewer page, and exposes an AndroidInterface to
 * JavaScript as "android". The WebViewClient keeps http and https links inside the view and passes
 * other schemes to external apps, while the chrome client copies page titles into the bar.
 * Lifecycle calls are forwarded to AgentWeb, and EventBus events reload the page after login or
 * toast share results.
 */
package com.drasarex.asset.ui.other

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout

import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.util.color
import com.wellanix.framework.util.logi
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.LoginSuccessEvent
import com.drasarex.asset.bean.ShareWxResult
import com.drasarex.asset.utils.web.AndroidInterface
import com.drasarex.asset.widget.base.BaseAssetActivity

import java.lang.ref.WeakReference
import java.net.URL

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

@StartEvent
@RouterAutoInject
class WebActivity : BaseAssetActivity() {
    /**
     * Created only once url passes the http check; an early finish leaves it unset, which is why
     * onDestroy tests isInitialized.
     */
    private lateinit var mAgentWeb: AgentWeb
    @JvmField
    var url = ""
    private var host = ""

    private lateinit var titleView: SimpleTitleView

    /**
     * Builds only the title bar; AgentWeb later attaches its view to this same vertical layout.
     */
    override fun onCreateRootView(): LinearLayout = verticalLayout {
        titleView = ankoView({ SimpleTitleView(it) }, 0) {
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            backgroundColorResource = R.color.white
            change {
                // Starts blank; mWebChromeClient fills it with each loaded page's title.
                title = ""
                titleColor = color(R.color.font_gray3)
                titleSize = dip(16)
                leftImageRes = R.drawable.icon_back
                onLeftClick = { finish() }
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val parent = titleView.parent as LinearLayout

        val agentWebSettings = object : AbsAgentWebSettings() {
            override fun bindAgentWebSupport(agentWeb: AgentWeb) {
            }
        }

        if ((url as String?)?.startsWith("http") == true) {
            host = URL(url).host
        } else {
            toast("URL地址错误")
            finish()
            return
        }
        // 创建AgentWeb
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(parent, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(agentWebSettings)
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(formatUrl(url))

        // 与JS交互的注入
        mAgentWeb.jsInterfaceHolder.addJavaObject("android", AndroidInterface(WeakReference(mAgentWeb), WeakReference(titleView), WeakReference(this)))
    }

    /**
     * AgentWeb sees keys first (for example back steps through web history); unhandled keys fall
     * through to the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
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


    override fun onDestroy() {
        super.onDestroy()
        if (::mAgentWeb.isInitialized) {
            mAgentWeb.webLifeCycle.onDestroy()
        }
    }

    private val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            try {
                val uri = request!!.url
                // Links with these schemes are reloaded in this same WebView, and returning true
                // stops WebView from loading them a second time.
                if (arrayOf("http", "https").contains(uri.scheme)) {
                    view?.loadUrl(uri.toString(), mapOf("Access-Control-Allow-Origin" to "*"))
                } else {
                    // Hand non-web schemes to an external app, if one can handle them
                    var intent = Intent(Intent.ACTION_VIEW, uri)
                    // The intent is started only when some activity resolves it; otherwise the
                    // link is dropped but still reported as handled.
                    if (packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                        startActivity(intent)
                    }
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            Log.i("Info", "BaseWebActivity onPageStarted")
            super.onPageStarted(view, url, favicon)
        }
    }

    private val mWebChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            title?.let { titleView.setTitleText(it) }
        }
    }

    private fun formatUrl(url: String): String {
        // The single map entry yields one "os=" pair with a fixed value.
        val params = mapOf("os" to "390cdb64db6db2c9").map { it.key + "=" + it.value }.toTypedArray().joinToString("")
        var newUrl = ""
        // A trailing slash is dropped before "?" is added, even if the address already has a
        // query.
        if (url.endsWith("/")) {
            newUrl = url.substring(0, url.length - 1) + "?" + params
        } else {
            newUrl = if (url.indexOf("?") >= 0) {
                url + "&" + params
            } else {
                url + "?" + params
            }
        }
        logi(newUrl)
        // PDF addresses bypass the os parameter: the bundled pdf.html page receives the original
        // url unchanged as its query, and the log above shows the non-PDF form.
        if (url.endsWith(".pdf", ignoreCase = true)) {
            newUrl = "file:///android_asset/pdf.html?" + url
        }
        return newUrl
    }

    @Subscribe
    fun getLoginSuccessEvent(event: LoginSuccessEvent) {
        // Reloads the current page through JavaScript after a login event, so a page opened
        // earlier is fetched again.
        if (mAgentWeb != null && mAgentWeb.jsAccessEntrace != null) {
            mAgentWeb.jsAccessEntrace.callJs("location.reload()")
        }
    }

    @Subscribe
    fun onShareWxResult(event: ShareWxResult) {
        // Only result 1 counts as success; any other value reports failure.
        if (event.result == 1) {
            toast("分享成功")
        } else {
            toast("分享失败")
        }
    }

}
