package com.drasarex.asset.jobs

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.feedback.FeedBackActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.main.SplashActivity
import com.drasarex.asset.ui.other.FileReaderActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.web.AndroidInterface
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import com.zenvotro.lib_push.ui.YzPushActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The in-app browser and its JS bridge, the file viewer, opening the app from a link or a notification. */
@RunWith(RobolectricTestRunner::class)
class WebPushTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Job 54: a page opened in WebActivity drives the app through its JS object `android`, as the page's script would. */
    @Test
    fun webPageBridge() {
        AppHost.launchToMain()
        val page = AppHost.server.baseUrl() + "api/help/23"
        link("/asset/web?url=$page")
        waitFor { top is WebActivity }
        val web = shadowOf(webView())
        assertEquals("$page?os=390cdb64db6db2c9", web.lastLoadedUrl)
        val android = web.getJavascriptInterface("android") as AndroidInterface

        android.titleView("""{"title":"帮助中心","rightText":"刷新","rightOnClick":"refresh()"}""")
        AppHost.pump()
        click("刷新")
        assertTrue("帮助中心" in texts())
        assertEquals("refresh()", web.lastEvaluatedJavascript)

        assertEquals("", android.getAppToken())
        android.login()
        waitFor { top is LoginActivity }
        AppHost.signIn()
        assertTrue(top is WebActivity)
        assertEquals("the page reloads once logged in", "location.reload()", web.lastEvaluatedJavascript)
        assertTrue(UserConfig.token.isNotEmpty() && android.getAppToken() == UserConfig.token)
        webView().loadUrl("https://pages.example/a")
        assertEquals("a page of another site gets no token", "", android.getAppToken())

        android.contactQQ("800012345")
        AppHost.pump()
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", AppHost.outside.last().dataString)
        AppHost.comeBack()

        android.share("""{"shareUrl":"$page","title":"帮助中心","content":"常见问题","imageUrl":""}""")
        AppHost.pump()
        assertTrue(texts().containsAll(listOf("分享到", "微信好友", "朋友圈")))
        click("取消")
        afterAnimations()
        android.share("[]")
        AppHost.pump()
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast())

        android.jump("/feedback/FeedBackActivity")
        waitFor { top is FeedBackActivity }
        top.finish()
        AppHost.pump()
        android.finish()
        AppHost.pump()
        assertTrue(top is MainActivity)
    }

    /** A .pdf address opens the bundled pdf.html with it; an address that isn't http gets the app's message. */
    @Test
    fun webAddressRules() {
        AppHost.launchToMain()
        val pdf = AppHost.server.baseUrl() + "stub/file/合同.pdf"
        link("/asset/web?url=$pdf")
        waitFor { top is WebActivity }
        assertEquals("file:///android_asset/pdf.html?$pdf", shadowOf(webView()).lastLoadedUrl)
        assertTrue(app.assets.open("pdf.html").reader().readText().contains("location.search"))
        top.finish()
        AppHost.pump()

        link("/asset/web?url=ftp://127.0.0.1/a.doc")
        assertEquals("URL地址错误", ShadowToast.getTextOfLatestToast())
        assertTrue(top is MainActivity)
    }

    /** Job 55: 我的订单 → 回执信息 → 预览 downloads the order's .txt and the file viewer shows its text; a type it can't read closes it. */
    @Test
    fun fileViewer() {
        AppHost.login()
        val sn = paidServiceOrder("1")
        Me.open("我的订单")
        waitFor { texts().contains("回执信息") }
        click("回执信息")
        waitFor { texts().any { it.endsWith("交接清单.txt") } }
        click((AppHost.find(texts().first { it.endsWith("交接清单.txt") }).parent as View).findViewById<View>(R.id.tv_preview))
        waitFor { top is FileReaderActivity && texts().any { ".txt\n" in it && "交接清单（替身）\n" in it && "订单号 $sn" in it } }
        val reader = top
        link("/asset/fileReader?filePath=${(reader as FileReaderActivity).filePath}&fileType=rar")
        assertEquals(reader, top)
    }

    /** Job 56: a link from outside, a tapped JPush or Umeng notification and the in-app push pop-ups open what they name. */
    @Test
    fun openFromLinkAndPush() {
        AppHost.login()
        link("/feedback/FeedBackActivity")
        waitFor { top is FeedBackActivity && "[GD202203010001]商标转让进度咨询" in texts() }
        top.finish()
        AppHost.pump()

        // JPush: a tapped notification with a link in its extras
        val help = AppHost.server.baseUrl() + "api/help/23"
        jpushOpened("""{"link":"$help"}""")
        waitFor { top is WebActivity }
        assertEquals("$help?os=390cdb64db6db2c9", shadowOf(webView()).lastLoadedUrl)
        top.finish()
        AppHost.pump()
        // A link with parameters of its own keeps them all.
        jpushOpened("""{"link":"$help?a=1&b=2"}""")
        waitFor { top is WebActivity }
        assertTrue(shadowOf(webView()).lastLoadedUrl.startsWith("$help?a=1&b=2"))
        top.finish()
        AppHost.pump()

        // Umeng: a tapped notification opens YzPushActivity with the message body
        umengOpened("""{"display_type":"notification","extra":{"from":"push"},"body":{"after_open":"go_activity","activity":"${FeedBackActivity::class.java.name}"}}""")
        waitFor { top is FeedBackActivity }
        assertEquals("push", top.intent.getStringExtra("from"))
        top.finish()
        AppHost.pump()
        umengOpened("""{"display_type":"notification","body":{"after_open":"go_url","url":"https://example.com/news"}}""")
        assertEquals("https://example.com/news", AppHost.outside.last().dataString)
        AppHost.comeBack()
        // pass-through "plug" messages: a text and a picture for the main screen, each shown as it comes
        val main = MainActivity::class.java.name
        plug(notice(main, "text", "新功能上线", "交易大厅全新改版", "go_activity", FeedBackActivity::class.java.name))
        assertTrue(texts().containsAll(listOf("新功能上线", "交易大厅全新改版", "知道了")))
        click("知道了")
        waitFor { top is FeedBackActivity }
        top.finish()
        AppHost.pump()
        afterAnimations()
        assertFalse("shown once", "新功能上线" in texts())
        plug(notice(main, "image", "", AppHost.server.baseUrl() + "stub/img/ad1.png", "go_url", "", "https://example.com/sale"))
        click(AppHost.roots().last().findViewById<View>(com.drasarex.asset.R.id.pop_iv))
        assertEquals("https://example.com/sale", AppHost.outside.last().dataString)
        AppHost.comeBack()

        umengOpened("""{"display_type":"notification","body":{"after_open":"go_app"}}""")
        waitFor { top is SplashActivity }
    }

    /** A plug message for another screen waits until that screen shows; an expired or not yet started one is not shown. */
    @Test
    fun plugMessageQueue() {
        AppHost.login()
        val feedback = FeedBackActivity::class.java.name
        plug(notice(feedback, "text", "反馈须知", "请描述清楚问题", "nothing", ""))
        plug(notice(feedback, "text", "已过期", "不应出现", "nothing", "", end = System.currentTimeMillis() - 1000))
        plug(notice(feedback, "text", "尚未开始", "稍后出现", "nothing", "", start = System.currentTimeMillis() + 3_600_000))
        assertFalse("反馈须知" in texts())
        link("/feedback/FeedBackActivity")
        waitFor { top is FeedBackActivity && "反馈须知" in texts() }
        assertFalse(texts().any { it == "已过期" || it == "尚未开始" })
        click("知道了")
        afterAnimations()
        assertTrue(top is FeedBackActivity && "反馈须知" !in texts())
    }


    private fun webView(): WebView = AppHost.roots().flatMap { all(it) }.filterIsInstance<WebView>().first()

    private fun afterAnimations() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        AppHost.pump()
    }

    /** JPush's broadcast for a tapped notification, with its extras (a JSON object). */
    private fun jpushOpened(extras: String) {
        app.sendBroadcast(Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.packageName).putExtra("extras", extras))
        AppHost.pump()
    }

    /**
     * A tapped Umeng notification: the SDK opens YzPushActivity and, once it has read the message from
     * the vendor channel's intent (which a JVM has none of), hands onMessage the body.
     */
    private fun umengOpened(body: String) {
        val intent = Intent(app, YzPushActivity::class.java).putExtra("body", body)
        Robolectric.buildActivity(YzPushActivity::class.java, intent).get().onMessage(intent)
        AppHost.pump()
    }

    private fun notice(location: String, type: String, title: String, content: String, action: String, activity: String, url: String = "",
                       start: Long = 0, end: Long = System.currentTimeMillis() + 3_600_000) =
        JSONObject().put("type", type).put("after_action", action).put("android_location", location).put("startTime", start)
            .put("endTime", end).put("showCount", 1).put("url", url).put("android_activity", activity)
            .put("content_title", title).put("content", content).put("content_button_txt", "知道了").toString()

    /** Umeng's pass-through message of type "plug" carrying [custom] (a PlaqueNotice). */
    private fun plug(custom: String) {
        val msg = UMessage(JSONObject().put("msg_id", "m" + System.nanoTime()).put("display_type", "custom")
            .put("extra", JSONObject().put("messageType", "plug")).put("body", JSONObject().put("custom", custom)))
        (PushAgent.getInstance(app).messageHandler as UmengMessageHandler).dealWithCustomMessage(app, msg)
        AppHost.pump()
    }
}
