package com.drasarex.asset

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.main.SplashActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.stub.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import com.alibaba.android.arouter.core.InterceptorServiceImpl
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import com.wellanix.framework.net.NetManager
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Before each test's Application is created: the server stand-in on a free port of this machine
 * (one per JVM, as the app's singletons keep the address they first read), back to its starting
 * data; the app reaches it through the settings its Environment reads.
 */
class HostPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        AppHost.closeAll()
        freshProcess()
        // -Dlog prints the app's log
        if (System.getProperty("log") != null) ShadowLog.stream = System.out
        // a test of another graphics mode runs in a sandbox (and server) of its own: point at this one's
        val server = AppHost.serverOrNull?.apply { reset() } ?: StubServer.start(0).also { AppHost.serverOrNull = it }
        for (key in listOf("netUrl", "upDataPath", "imgUrl", "wapDomain")) System.setProperty(key, server.baseUrl())
        System.setProperty("imSdkUrl", server.imSdkUrl())
        System.setProperty("imWsUrl", server.imWsUrl())
        System.setProperty("brandRegisterCheck", server.baseUrl() + "api/help/brandRegisterCheck")
    }

    /**
     * Each test is a new start of the app: the libraries' static state that a new process would
     * not have goes (ARouter's tables, EventBus's subscribers).
     */
    private fun freshProcess() {
        ReflectionHelpers.setStaticField(EventBus::class.java, "defaultInstance", null)
        ReflectionHelpers.setStaticField(ARouter::class.java, "hasInit", false)
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false)
        ReflectionHelpers.setStaticField(InterceptorServiceImpl::class.java, "interceptorHasInit", false)
        ReflectionHelpers.callStaticMethod<Unit>(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "clear")
        // A request still running when the last test ended never gets its reply (that test's main
        // looper is gone), so the framework would count it as running for ever and drop this
        // test's same request (same address and parameter names) as a repeat.
        NetManager.disposableMap.values.forEach { it.get()?.dispose() }
        NetManager.disposableMap.clear()
        NetManager.dialogMap.clear()
        // the app's crash guard installs once per process (Robolectric calls no resetter of a shadow listed in the config)
        ShadowCockroach.reset()
    }
}

/**
 * The phone around the app, for the tests and the start command: the server stand-in, and a
 * small activity manager, because Robolectric only records the activities an app starts and the
 * results it sets.
 */
object AppHost {

    var serverOrNull: StubServer? = null

    val server: StubServer get() = serverOrNull!!

    private class Running(val controller: ActivityController<out Activity>, val caller: Activity?, val requestCode: Int)

    private val stack = ArrayList<Running>()

    /** Intents the app started that no activity of its own answers (dialer, settings, …). */
    val outside = ArrayList<Intent>()

    val top: Activity get() = stack.last().controller.get()

    /** Ends the activities a test left open, so nothing of them outlives it. */
    fun closeAll() {
        for (running in stack.reversed()) runCatching { running.controller.pause().stop().destroy() }
        stack.clear()
        outside.clear()
    }

    /** Launches the launcher activity as a phone would. */
    fun launch(): Activity {
        closeAll()
        // AndroidUtilCode (its top activity, which the router starts from) keeps the first test's Application
        Utils.init(RuntimeEnvironment.getApplication())
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        stack.add(Running(Robolectric.buildActivity(SplashActivity::class.java, intent).setup(), null, -1))
        pump()
        return top
    }

    /** Launches the app, accepts the privacy terms if asked and waits for the main screen. */
    fun launchToMain(): MainActivity {
        launch()
        if (texts().contains("同意")) click("同意")
        if (texts().contains("我们检测到您没有打开通知权限，是否去打开")) click("取消")
        waitFor { top is MainActivity }
        return top as MainActivity
    }

    /**
     * Logs in as a user would: the 消息 tab sends a logged-out user to the login page, then the
     * password login there, the agreement ticked, back on the main screen.
     */
    fun login(phone: String = "13800138000", password: String = "demo1234"): MainActivity {
        launchToMain()
        click("消息")
        waitFor { top is LoginActivity }
        signIn(phone, password)
        return top as MainActivity
    }

    /** On the login page that is open: the password login, the agreement ticked, back where it was asked. */
    fun signIn(phone: String = "13800138000", password: String = "demo1234") {
        click("密码登录")
        type("请输入手机号/用户名", phone)
        type("请输入密码", password)
        click(top.findViewById<ViewGroup>(R.id.ll_service).getChildAt(0))
        click("登录")
        waitFor { top !is LoginActivity && UserConfig.isLogin() }
    }

    /** Calls the server stand-in as the logged-in user, as another client of it does (the back office, a set-up). */
    fun api(path: String, vararg params: Pair<String, String>): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", UserConfig.token)
        c.outputStream.write(params.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }.toByteArray())
        return c.inputStream.readBytes().toString(Charsets.UTF_8)
    }

    /** Types [text] into the visible field that shows the hint [hint]. */
    fun type(hint: String, text: String) {
        val field = roots().reversed().flatMap { views(it) }.firstOrNull { it is EditText && it.hint?.toString() == hint }
            ?: throw AssertionError("no field \"$hint\" on ${top.javaClass.simpleName}: ${texts()}")
        (field as EditText).setText(text)
        pump()
    }

    private var awayFrom: Running? = null

    /** Comes back from another app (dialer, settings, browser) to the app's top activity. */
    fun comeBack() {
        awayFrom?.takeIf { stack.lastOrNull() === it }?.controller?.restart()?.resume()
        awayFrom = null
        pump()
    }

    /** Hands an intent to the top activity as a phone does to a running one (onNewIntent). */
    fun newIntent(intent: Intent) {
        stack.last().controller.newIntent(intent)
        pump()
    }

    /** Runs the main looper and background work until [done] holds (or fails after a while). */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            pump()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out on ${top.javaClass.simpleName}: ${texts()}" }
            Thread.sleep(30)
        }
    }

    /** Runs what is due on the main looper, then opens started activities and closes finished ones. */
    fun pump() {
        var changed = true
        while (changed) {
            ShadowLooper.idleMainLooper()
            changed = false
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult
            if (started != null) {
                changed = true
                open(started.intent, started.requestCode)
            }
            val finished = stack.lastOrNull { it.controller.get().isFinishing }
            if (finished != null) {
                changed = true
                close(finished)
            }
        }
    }

    private fun open(intent: Intent, requestCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        val cls = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            outside.add(intent)
            stack.lastOrNull()?.controller?.pause()?.stop()
            awayFrom = stack.lastOrNull()
            return
        }
        val caller = stack.lastOrNull()
        if (caller != null && !caller.controller.get().isFinishing) caller.controller.pause().stop()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent.setComponent(null).setClass(app, cls))
        stack.add(Running(controller, caller?.controller?.get(), requestCode))
        // As on a phone, an activity that finishes in onCreate is destroyed without starting.
        if (controller.create().get().isFinishing) return close(stack.last(), started = false)
        controller.start().postCreate(null).resume().visible()
    }

    private fun close(running: Running, started: Boolean = true) {
        val activity = running.controller.get()
        val wasTop = stack.last() === running
        stack.remove(running)
        if (running.caller != null && running.requestCode >= 0) {
            val result = shadowOf(activity)
            shadowOf(running.caller).receiveResult(activity.intent, result.resultCode, result.resultIntent)
        }
        if (started) running.controller.pause().stop()
        running.controller.destroy()
        if (wasTop) stack.lastOrNull()?.takeUnless { it.controller.get().isFinishing }?.controller?.restart()?.resume()
    }

    /** The window roots on screen: the top activity's, then the dialogs and pop-ups over it. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = global.javaClass.getMethod("getViewRootNames").invoke(global) as Array<*>
        val getRoot = global.javaClass.getMethod("getRootView", String::class.java)
        val roots = names.mapNotNull { getRoot.invoke(global, it) as View? }.filter { it.isShown && (it === top.window.decorView || activityOf(it.context) === top) }
        return roots.sortedBy { if (it === top.window.decorView) 0 else 1 }
    }

    private fun activityOf(context: Context?): Activity? =
        context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

    /** The texts of the visible views, window by window. */
    fun texts(): List<String> = roots().flatMap { views(it) }.filterIsInstance<TextView>()
        .map { it.text.toString() }.filter { it.isNotBlank() }

    /** [view] and the views in it that are shown. */
    fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The visible view showing [text] (the last window's first). */
    fun find(text: String): View = roots().reversed().flatMap { views(it) }
        .firstOrNull { it is TextView && it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" on ${top.javaClass.simpleName}: ${texts()}")

    /** Taps the view showing [text], or the nearest clickable view around it. */
    fun click(text: String) = click(find(text))

    /** Taps [view] once the app's guard against double taps (500 ms) lets a tap through. */
    fun tap(view: View) {
        SystemClock.sleep(600)
        click(view)
    }

    fun tap(text: String) = tap(find(text))

    fun click(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        pump()
    }

    /** What the screen shows, for the start command and failure messages. */
    fun describe(): String = "activity: ${top.javaClass.name}\n" + texts().joinToString("\n") { "  $it" }
}
