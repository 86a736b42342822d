/*
 * Exercises the DoKit developer tools through AppHost. Switching environment makes the app kill
 * its own process, which ShadowKilledProcess turns into Ended. The test then reads the restart
 * intent, runs Application.onCreate again and relaunches, as a new process would. Exceptions
 * posted to the main looper reach the app's crash handler through ShadowCockroach. The route tools
 * are checked by opening a web route and reading it back.
 */
package com.drasarex.asset.jobs

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import android.widget.ListView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.find
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ShadowKilledProcess
import com.drasarex.asset.cockroach.CrashActivity
import com.drasarex.asset.mananger.dokit.DokitActivity
import com.drasarex.asset.mananger.dokit.envSwitch.EnvSwitchUtils
import com.drasarex.asset.mananger.dokit.routeJump.RouterJumpFragment
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.main.SplashActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.DevEnvironment
import com.drasarex.asset.utils.OnlineEnvironment
import com.drasarex.asset.utils.PreEnvironment
import com.blankj.utilcode.util.CacheDiskUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The crash screen and its logs, the environment switch, jumping to and looking at routes (DoKit). */
@RunWith(RobolectricTestRunner::class)
class DevToolsTest {

    /** A saved environment outlives the app's data only if the host keeps its cache dir: leave none. */
    @After
    fun forgetEnvironment() {
        CacheDiskUtils.getInstance("EnvSwitchUtils").remove("env")
    }

    /** Taps the DoKit entry of the screen, then the kit named [name] in its panel. */
    private fun openKit(name: String) {
        // DoKit lists its kits in a ListView, so the kit is chosen with performItemClick at the
        // row's position. pump then opens any activity the kit started.
        click("DoKit")
        val item = find(name)
        val list = item.parent as ListView
        list.performItemClick(item, list.getPositionForView(item), 0)
        AppHost.pump()
    }

    /** Switches to the environment on the button [env]; the app is killed and started again as a phone does. */
    private fun switchEnvironment(env: String) {
        openKit("环境切换")
        assertTrue(texts().contains("切换环境"))
        // The click ends with the app killing itself, so the thrown Ended is expected here.
        assertThrows(ShadowKilledProcess.Ended::class.java) { click(env) }
        // AppHost never opened the restart intent, so it is still waiting in the application's
        // started-activity queue.
        val relaunch = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult.intent
        assertEquals(SplashActivity::class.java.name, relaunch.component?.className)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The same Application object runs onCreate again, so it reads the saved environment as a
        // new process would. launchToMain then closes the old activities and starts again from the
        // splash screen.
        RuntimeEnvironment.getApplication().onCreate()
        AppHost.launchToMain()
    }

    private fun crashOnMainThread(message: String) {
        // The throw happens while pump dispatches the message. ShadowCockroach.MainLoop hands it
        // to the app's handler, so pump returns normally.
        Handler(Looper.getMainLooper()).post { throw IllegalStateException(message) }
        AppHost.pump()
    }

    @Test
    fun environmentSwitch_isSavedAndLoadedByTheRestartedApp() {
        AppHost.launchToMain()
        assertTrue(AppConfig.environment is OnlineEnvironment)
        switchEnvironment("预发布环境")
        // The choice is persisted, and the restarted app loads it into AppConfig.
        assertEquals("pre", EnvSwitchUtils.getSavedEnv())
        assertTrue(AppConfig.environment is PreEnvironment)
        switchEnvironment("测试环境")
        assertTrue(AppConfig.environment is DevEnvironment)
    }

    @Test
    fun mainThreadException_isCaughtSavedToasted_andInADebugEnvironmentShowsTheCrashScreenWithItsLogs() {
        AppHost.launchToMain()
        // Online: toasted and saved, no crash screen, the app goes on
        crashOnMainThread("首次异常")
        // In the online environment the exception only yields this toast, and the app stays on
        // MainActivity.
        assertEquals("糟糕，网络异常", ShadowToast.getTextOfLatestToast())
        assertTrue(top is MainActivity)

        switchEnvironment("测试环境")
        crashOnMainThread("测试环境异常")
        waitFor { top is CrashActivity }
        click("应用出现异常，点击查看崩溃日志")
        waitFor { texts().count { it.startsWith("crash-") } >= 1 }
        // The first crash- entry in the list is taken as the newest.
        val newest = texts().first { it.startsWith("crash-") }
        click(newest)
        assertTrue(texts().any { it.contains("java.lang.IllegalStateException: 测试环境异常") })
        assertTrue(texts().contains("崩溃历史记录"))
        // the reader thread ends once the logs are shown
        waitFor { Thread.getAllStackTraces().keys.none { it.name == "crash_log_read" } }
    }

    @Test
    fun routeJump_opensTheTypedRoute_keepsItInHistory_andRouteLookShowsTheCurrentRoute() {
        AppHost.launchToMain()
        openKit("路由跳转")
        assertTrue(top is DokitActivity)
        click("跳转")
        assertEquals("路由地址不能为空", ShadowToast.getTextOfLatestToast())

        val jump = (top as DokitActivity).supportFragmentManager.fragments.filterIsInstance<RouterJumpFragment>().first()
        // Reading jsonArray throws until the fragment has loaded its history, so the wait polls it
        // inside runCatching.
        waitFor { runCatching { jump.jsonArray }.isSuccess } // its history has loaded
        // A route whose url query parameter points at the test server's help page; WebActivity
        // must receive that value as its url extra.
        val route = "/asset/web?url=" + AppHost.server.baseUrl() + "api/help/23"
        top.findViewById<EditText>(R.id.et_router).setText(route)
        click("跳转")
        waitFor { top is WebActivity }
        assertEquals(AppHost.server.baseUrl() + "api/help/23", top.intent.getStringExtra("url"))

        openKit("路由查看")
        assertTrue(texts().contains("当前路由：/asset/web"))
        assertTrue(texts().contains("参数：url"))

        top.finish()
        // Finishing WebActivity returns to the route look page, which then reports no current
        // route.
        waitFor { top is DokitActivity }
        assertTrue(texts().contains("当前路由：无"))
        click(top.findViewById<android.view.View>(R.id.iv_back))
        waitFor { top is MainActivity }
        // This kit is expected to leave MainActivity on top rather than open a page.
        openKit("身份证号")
        assertTrue(top is MainActivity)
        openKit("路由跳转")
        // The earlier route is listed in the jump history, and clicking it fills the route field.
        waitFor { texts().contains(route) }
        click(route)
        assertEquals(route, top.findViewById<EditText>(R.id.et_router).text.toString())
    }
}
