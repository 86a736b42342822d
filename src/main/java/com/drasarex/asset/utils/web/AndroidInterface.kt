/*
 * Lets page JavaScript drive native screens through a WebView bridge: script calls arrive on a
 * bridge thread, and every method except getAppToken posts its work to a main-thread Handler. The
 * agent, title view and activity are held only through weak references, so a posted task does
 * nothing once its target is gone. Title JSON is parsed into a title bean, and its left and right
 * callbacks are wired back into the page through the agent. getAppToken instead waits on a
 * FutureTask run on the main thread to read the page URL.
 */
package com.drasarex.asset.utils.web

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.just.agentweb.AgentWeb
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.bean.ShareBean
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.popup.SharePopup
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.UserConfig
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask

class AndroidInterface(
    private val agent: WeakReference<AgentWeb>,
    private val simpleTitleView: WeakReference<SimpleTitleView>? = null,
    private val activity: WeakReference<Activity>? = null
) {

    /**
     * Bound to the main looper, so posted tasks run in order on the UI thread.
     */
    private val deliver: Handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun jump(url: String) {
        deliver.post {
            routeFromUri(url)
        }
    }

    @JavascriptInterface
    fun titleView(json: String) {
        deliver.post {
            json.loge()
            // If the title view was never given or has been collected, the whole task is skipped.
            val simpleTitleView = simpleTitleView?.get() ?: return@post
            try {
                val titleBean = GsonUtils.fromJson(json, SimpleTitleView.TitleBean::class.java)
                // Only an explicit false hides the bar; a null visibility falls through to showing
                // and updating it.
                if (titleBean.visibility == false) {
                    simpleTitleView.visibility = View.GONE
                } else {
                    simpleTitleView.visibility = View.VISIBLE
                    simpleTitleView.change(titleBean)
                    // When the JSON gives no callback name, setOnLeftClick is not called here.
                    if (titleBean.leftOnClick != null) {
                        simpleTitleView.setOnLeftClick {
                            // Runs the script text from the page's JSON on tap; if the agent has
                            // been collected by then, nothing happens.
                            agent.get()?.jsAccessEntrace?.callJs(titleBean.leftOnClick)
                        }
                    }
                    if (titleBean.rightOnClick != null) {
                        simpleTitleView.setOnRightClick {
                            agent.get()?.jsAccessEntrace?.callJs(titleBean.rightOnClick)
                        }
                    }
                }
            } catch (e: Exception) {
                // A parse failure throws before any view change, so malformed JSON leaves the
                // title view untouched.
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    fun finish() {
        deliver.post {
            activity?.get()?.finish()
        }
    }

    /**
     * Only pages of the app's own sites (netUrl, wapDomain) get the token. Script calls come on a
     * bridge thread, and the WebView is read on its UI thread.
     */
    @JavascriptInterface
    fun getAppToken(): String {
        val page = FutureTask { agent.get()?.webCreator?.webView?.url }
        // On the main thread the task runs inline, because posting it and then blocking in get
        // would wait on the very thread that must run it.
        if (Looper.myLooper() == deliver.looper) page.run() else deliver.post(page)
        // A null URL becomes an empty string, which parses to a null host and returns "".
        val host = Uri.parse(page.get() ?: "").host ?: return ""
        // Only hosts are compared, so any scheme, path or query on an app site still gets the
        // token.
        return if (listOf(AppConfig.netUrl, AppConfig.wapDomain).any { Uri.parse(it).host == host }) UserConfig.token else ""
    }

    @JavascriptInterface
    fun contactQQ(qq: String) {
        deliver.post {
            Util.contactFromQq(qq)
        }
    }

    @JavascriptInterface
    fun login() {
        deliver.post {
            // Uses the top activity rather than the held one, so this works even when no activity
            // was passed in.
            LoginActivity.startActivity(ActivityUtils.getTopActivity())
        }
    }

    @JavascriptInterface
    fun share(json: String) {
        deliver.post {
            try {
                val shareBean =
                    GsonUtils.getGson().fromJson<ShareBean>(json, object : TypeToken<ShareBean>() {}.type)
                // A missing activity or a null parse result throws here and ends in the catch,
                // showing the failure toast.
                SharePopup(activity?.get()!!, shareBean!!).showPopupWindow()
            } catch (e: Exception) {
                e.printStackTrace()
                toast("分享失败")
            }
        }
    }
}
