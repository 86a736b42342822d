package com.drasarex.asset.jobs

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun back() { top.finish(); AppHost.pump(); println("<- " + top.javaClass.simpleName) }
    private fun step(name: String, act: () -> Unit) {
        println("\n== $name")
        try { act(); waitFor(5) { true }; Thread.sleep(500); waitFor { true } ; println(AppHost.describe().take(1500)) } catch (e: Throwable) { e.printStackTrace() }
        println("outside: " + AppHost.outside.map { it.toString() })
        if (top.javaClass.simpleName != "MainActivity") back()
    }
    @Test
    fun explore() {
        AppHost.launch()
        println("splash root " + org.robolectric.util.ReflectionHelpers.getField<Any>(top.window.decorView.rootView.parent, "mAppVisible") + " wv=" + top.window.decorView.windowVisibility)
        AppHost.launchToMain()
        waitFor { texts().contains("热门服务") && texts().any { it.startsWith("99") } }
        val f = top.findViewById<android.widget.ViewFlipper>(R.id.home_vCv)
        println("flipper ${f.displayedChild} ${f.childCount} ${f.isFlipping} shown=${f.isShown} attached=${f.isAttachedToWindow} wv=${f.windowVisibility}")
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS)
        println("flipper ${f.displayedChild} ${f.childCount} ${f.isFlipping}")
        println("decor wv=${top.window.decorView.windowVisibility} vis=${top.window.decorView.visibility} focus=${top.hasWindowFocus()}")
        val r = top.window.decorView.rootView.parent
        println("root ${r?.javaClass} " + org.robolectric.util.ReflectionHelpers.getField<Any>(r, "mAppVisible"))
        return
        step("search") { click("搜索商标/专利/服务") }
        step("hot") { click("国内商标注册") }
        step("goods1") { click("第25类-云途") }
        step("goods2") { click("一种快速充电电池") }
        step("goods3") { click("第25类-SUNRISE") }
        step("jingang") { click("专利申请") }
        step("ad") { click(top.findViewById<View>(R.id.homePageAd)) }
        step("banner") { val p = (top.findViewById<ViewGroup>(R.id.homePageTopBanner).getChildAt(0) as ViewPager); p.currentItem = 1; AppHost.pump(); click(p.getChildAt(1)) }
        step("online") { click("在线咨询") }
        step("phone") { click("电话咨询") }
        step("news") { click("商标转让需要多长时间？") }
        step("more") { click(top.findViewById<View>(R.id.iv_lookmore)) }
        step("hotmore") { click("更多") }
    }
}
