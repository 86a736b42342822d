package com.drasarex.asset.jobs

import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.describe
import com.drasarex.asset.AppHost.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScratchTest {
    fun all(v: android.view.View): List<android.view.View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun quick0() { quick() }

    @Test
    fun quick() {
        if (System.getProperty("quick") == null) return
        AppHost.launchToMain()
        click("交易")
        waitFor { AppHost.texts().contains("第25类-云途") }
        android.os.SystemClock.sleep(600)
        val t0 = System.currentTimeMillis()
        println("TOP " + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + " app=" + org.robolectric.RuntimeEnvironment.getApplication() + " arouterCtx=" + org.robolectric.util.ReflectionHelpers.getStaticField<Any>(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext") + " utilsApp=" + com.blankj.utilcode.util.Utils.getApp())
        click("搜索商标、专利")
        try { waitFor(20) { AppHost.top is com.drasarex.asset.ui.search.SearchActivity } } finally { println("ELAPSED " + (System.currentTimeMillis() - t0) + " " + AppHost.top) }
    }

    @Test
    fun explore() {
        if (System.getProperty("quick") != null) return
        AppHost.launchToMain()
        for (t in System.getProperty("steps", "").replace("~", " ").split('|').filter { it.isNotBlank() }) {
            when {
                t.startsWith("?") -> waitFor { AppHost.texts().contains(t.substring(1)) }
                t.startsWith("@") -> {
                    val e = AppHost.roots().flatMap { all(it) }.filterIsInstance<android.widget.EditText>().first { it.isShown }
                    e.setText(t.substring(1)); AppHost.pump(); Thread.sleep(500); waitFor { true }
                    println("=== typed  " + describe())
                    e.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); Thread.sleep(800); waitFor { true }
                }
                t.startsWith("#") -> { Thread.sleep(600); click(AppHost.top.findViewById<android.view.View>(AppHost.top.resources.getIdentifier(t.substring(1), "id", AppHost.top.packageName))) }
                t.startsWith("uri:") -> { com.drasarex.asset.mananger.router.routeFromUri(t.substring(4)); Thread.sleep(800); waitFor { true } }
                t == "%" -> android.os.SystemClock.sleep(600)
                t.startsWith("^") -> { val t0 = System.currentTimeMillis(); click(t.substring(1)); waitFor(20) { AppHost.top !is com.drasarex.asset.ui.main.MainActivity }; println("ELAPSED " + (System.currentTimeMillis() - t0)) }
                t == "!" -> { Thread.sleep(1000); waitFor { true } }
                t == "login" -> {
                    val c = java.net.URL(AppHost.server.baseUrl() + "api/doLoginByAccout").openConnection() as java.net.HttpURLConnection
                    c.doOutput = true; c.outputStream.write("username=13800138000&password=demo1234".toByteArray())
                    val body = c.inputStream.readBytes().toString(Charsets.UTF_8)
                    val bean = com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(body).asJsonObject.get("data"), com.drasarex.asset.bean.LoginBean::class.java)
                    com.drasarex.asset.utils.UserConfig.token = bean.token
                    com.drasarex.asset.utils.UserConfig.saveUserData(bean.userInfo)
                }
                else -> { Thread.sleep(600); click(t) }
            }
            println("=== $t   toast=${ShadowToast.getTextOfLatestToast()}  outside=${AppHost.outside.map { it.toString() }}\n" + describe())
        }
    }
}
