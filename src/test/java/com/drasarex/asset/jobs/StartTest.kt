/*
 * Robolectric tests that drive the app from its first launch through AppHost: the terms dialog and
 * its links, declining it, the notification prompt, the bottom bar, the sales adviser, an update
 * download, an expired login and routing. Each test starts the app with AppHost.launch or
 * launchToMain, taps visible text or views, and then waits until the top activity or the shown
 * texts change. Intents that leave the app are read back from AppHost.outside, and
 * AppHost.comeBack returns from them. tapLink is the one shared helper; it taps a clickable span
 * inside a text.
 */
package com.drasarex.asset.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.main.SplashActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start and its main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Finds the first TextView under any root window whose text contains name, then taps the span
     * at the first place that name occurs.
     */
    private fun tapLink(name: String) {
        val view = AppHost.roots().flatMap { all(it) }.filterIsInstance<TextView>().first { it.text.contains(name) }
        // The cast fails if the dialog text is plain rather than styled, so a lost link shows up
        // here as an error.
        val text = view.text as Spanned
        val start = text.toString().indexOf(name)
        // Only spans that cover the name's first character are looked up; if the name starts at
        // index 10, the range is 10 to 11. single() throws if no span or more than one span covers
        // that character.
        text.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(view)
        AppHost.pump()
    }


    @Test
    fun privacyTermsAreAskedOnceAndTheirLinksOpenTheHelpPages() {
        AppHost.launch()
        // The first launch must show the terms dialog, titled with this text.
        assertTrue(texts().contains("温馨提示"))
        tapLink("《隐私政策》")
        waitFor { top is WebActivity }
        assertEquals(AppConfig.userPrivacy, top.intent.getStringExtra("url"))
        // Closing the web page and pumping returns to the still-open dialog before the second link
        // is tapped.
        top.finish()
        AppHost.pump()
        tapLink("《用户协议》")
        waitFor { top is WebActivity }
        assertEquals(AppConfig.userAgreement, top.intent.getStringExtra("url"))
        top.finish()
        AppHost.pump()

        click("同意")
        waitFor { top is MainActivity }
        // A second launch after agreeing must not ask again, so the agreement has to outlast the
        // first launch within this test.
        AppHost.launch()
        assertFalse(texts().contains("温馨提示"))
        waitFor { top is MainActivity }
    }

    @Test
    fun decliningTheTermsEndsTheApp() {
        AppHost.launch()
        val exits = ArrayList<Int>()
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Empty so that every other permission check still passes while this manager is
            // installed.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                // Throwing stops System.exit from ending the test JVM; runCatching below swallows
                // the exception as it comes back out of click.
                throw SecurityException("exit")
            }
        })
        try {
            runCatching { click("不同意") }
        } finally {
            // The manager is removed even if the click fails, so later tests can exit normally.
            @Suppress("DEPRECATION")
            System.setSecurityManager(null)
        }
        // Exactly one exit, with status 0, is expected.
        assertEquals(listOf(0), exits)
    }

    @Test
    fun turnedOffNotificationsAreOfferedAfterTheTerms() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are turned off before the launch, so the check that runs after agreeing
        // finds them off.
        shadowOf(manager).setNotificationsEnabled(false)
        AppHost.launch()
        click("同意")
        assertTrue(texts().contains("我们检测到您没有打开通知权限，是否去打开"))
        click("确定")
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", AppHost.outside.last().action)
        AppHost.comeBack()
        waitFor { top is MainActivity }
    }

    @Test
    fun theBottomBarMovesBetweenTheSectionsAndTheMessagesAskForALogin() {
        val main = AppHost.launchToMain()
        // Each pair is a tab label and the section index it should select. It ends on 首页 so the
        // index is 0 before 消息 is tapped.
        for ((tab, fragment) in listOf("服务" to 1, "交易" to 3, "我的" to 4, "首页" to 0)) {
            click(tab)
            assertEquals(fragment, main.index)
            assertTrue(main.supportFragmentManager.fragments[fragment].isVisible)
        }
        click("消息")
        waitFor { top is LoginActivity }
        // 消息 opens the login screen for a logged-out user and leaves the selected section at 0.
        assertEquals(0, main.index)

        top.finish()
        AppHost.pump()
        // An "index" extra delivered to the running MainActivity switches it to that section, here
        // 3.
        AppHost.newIntent(Intent(main, MainActivity::class.java).putExtra("index", 3))
        assertEquals(3, main.index)
    }

    @Test
    fun theSalesAdviserIsReachedByQqOrPhone() {
        val main = AppHost.launchToMain()
        click(main.findViewById(R.id.am_sale))
        assertTrue(texts().contains("专业顾问一对一为您解答"))
        click("电话咨询")
        waitFor { AppHost.outside.any { it.action == Intent.ACTION_DIAL } }
        assertTrue(AppHost.outside.last().data.toString().startsWith("tel:"))
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedAndCheckedAgainstItsMd5() {
        // The 4096 bytes are 0 to 255 repeated, because toByte wraps; for example, index 300 gives
        // byte 44.
        AppHost.server.release("v1.3.0", 93, ByteArray(4096) { it.toByte() })
        AppHost.launchToMain()
        waitFor { texts().contains("发现新版本") }
        assertTrue(texts().contains("v1.3.0"))
        click("立即更新")
        val manager = top.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitFor {
            // The download counts as finished only when a notification has this title extra.
            shadowOf(manager).allNotifications.any { it.extras.getString("android.title") == "更新完成" }
        }
    }

    @Test
    fun anExpiredLoginIsClearedAndTheUserAskedToLogInAgain() {
        AppHost.launch()
        // The token is set after the launch but before agreeing, so everything that runs after the
        // agreement sees "expired".
        UserConfig.token = "expired"
        click("同意")
        waitFor { texts().contains("您的登录凭证已失效，请重新登录") }
        // Besides the message, the stored login must be cleared.
        assertFalse(UserConfig.isLogin())
        click("立即登录")
        waitFor { top is LoginActivity }
    }

    @Test
    fun routesReachTheirScreensAndLoginOnlyRoutesAskForALogin() {
        AppHost.launchToMain()
        // An empty keyWord is enough to reach the search screen.
        route<SearchActivity>("keyWord" to "")
        waitFor { top is SearchActivity }
        routeFromUri("http://example.invalid/page")
        waitFor { top is WebActivity }
        // A plain http address opens the in-app browser with the address unchanged in its "url"
        // extra.
        assertEquals("http://example.invalid/page", (top as WebActivity).intent.getStringExtra("url"))
        // For a logged-out user, this path is expected to end at the login screen rather than its
        // own screen.
        route("/asset/userInfo")
        waitFor { top is LoginActivity }
    }
}
