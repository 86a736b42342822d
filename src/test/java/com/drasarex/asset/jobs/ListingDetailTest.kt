package com.drasarex.asset.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.tap
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.aboutme.login.PasswordLoginFragment
import com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.CopyrightTransferActivity
import com.drasarex.asset.ui.deal.InterBrandTransferActivity
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.ui.search.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The listing details; collecting, consulting. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailTest {

    /**
     * Overload taking a resource id. It resolves the view on the current top activity at call
     * time, so it must run only once the screen holding that id is on top. Calls with a string
     * still go to AppHost's imported tap.
     */
    private fun tap(id: Int) = tap(top.findViewById<View>(id))

    /** From the Deal tab, the listing with this title. */
    private fun openFromDealTab(title: String) {
        AppHost.launchToMain()
        click("交易")
        // The trading floor loads its rows asynchronously, so the title is waited for before it is
        // tapped.
        waitFor { texts().contains(title) }
        tap(title)
    }

    /**
     * Gathers the non-blank texts of shown views under id, depth first: a parent comes before its
     * children, and children come in index order. A view that is not shown cuts off its whole
     * subtree, so texts in a hidden branch are not counted.
     */
    private fun textsIn(id: Int): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(top.findViewById(id))
        return out
    }

    /** The stand-in's table [name] (rows the app's requests left). */
    @Suppress("UNCHECKED_CAST")
    private fun table(name: String): List<Map<String, Any?>> {
        // Reads the server object's private field "data" by reflection. The casts below expect a
        // map from table name to a list of row maps.
        val f = AppHost.server.javaClass.getDeclaredField("data").apply { isAccessible = true }
        // A table with no entry yet gives an empty list, so a caller can wait on isNotEmpty before
        // the first row exists.
        return ((f.get(AppHost.server) as Map<String, Any?>)[name] as List<Map<String, Any?>>?) ?: emptyList()
    }

    /** On the login screen a check opened: the demo account by password. */
    private fun logIn() {
        waitFor { top is LoginActivity }
        tap(R.id.passwordLogin)
        // first throws if no fragment of the activity is a PasswordLoginFragment, so tapping
        // passwordLogin has to show it before this line runs.
        val page = (top as FragmentActivity).supportFragmentManager.fragments.first { it is PasswordLoginFragment }.requireView()
        page.findViewById<EditText>(R.id.inputContent).setText("13800138000")
        page.findViewById<EditText>(R.id.inputContent1).setText("demo1234")
        // Lets the typed phone number and password settle before the terms are ticked and login is
        // tapped.
        AppHost.pump()
        // The service terms are ticked first.
        tap(top.findViewById<ViewGroup>(R.id.ll_service).getChildAt(0))
        tap(page.findViewById<View>(R.id.login))
        // Returns once the login screen is gone. The screen that was under it is then on top,
        // which collectAndUncollectAListing checks is the same detail screen.
        waitFor { top !is LoginActivity }
    }

    /**
     * The latest intent the app sent outside itself. Tests read it right after a tap that should
     * leave the app, then call AppHost.comeBack.
     */
    private fun lastOutside(): Intent = AppHost.outside.last()

    @Test
    fun viewATrademarkListingAndConsultByQqOrPhone() {
        openFromDealTab("第25类-云途")
        waitFor { top is BrandTransferActivity && texts().containsAll(listOf("未收藏", "相关推荐", "服装、鞋、帽")) }
        // A short explanation fits: no arrow, no folding.
        assertEquals(View.GONE, top.findViewById<View>(R.id.img_arrows_bottom).visibility)
        assertTrue(!top.findViewById<View>(R.id.ll_explain).isEnabled)
        // Logged out, "在线咨询" goes to the staff member's QQ; "电话" to the dialer.
        tap("在线咨询")
        assertTrue(lastOutside().dataString!!.startsWith("mqqwpa://im/chat?chat_type=wpa&uin="))
        AppHost.comeBack()
        tap("电话")
        assertEquals(Intent.ACTION_DIAL, lastOutside().action)
        assertEquals("tel", lastOutside().data!!.scheme)
        AppHost.comeBack()
        // The "more" menu leads to the search.
        tap(R.id.img_other_brand)
        waitFor { texts().containsAll(listOf("首页", "搜索", "我的收藏", "意见反馈")) }
        tap("搜索")
        waitFor { top is SearchActivity }
    }

    @Test
    fun collectAndUncollectAListing() {
        openFromDealTab("第25类-云途")
        waitFor { top is BrandTransferActivity && texts().contains("未收藏") }
        val detail = top
        // Collecting asks for a login first.
        tap("未收藏")
        logIn()
        assertTrue(top === detail)
        tap("未收藏")
        waitFor { texts().contains("已收藏") }
        // Rows keep insertion order. B1011 is already there before this test collects, so
        // collecting adds B1001 after it. Uncollecting below removes only B1001, leaving [B1011].
        assertEquals(listOf("B1011", "B1001"), table("collects").map { it["solesn"] })
        // My Favourites (from the "more" menu) lists it.
        tap(R.id.img_other_brand)
        waitFor { texts().contains("我的收藏") }
        tap("我的收藏")
        waitFor { top is MyCollectActivity && texts().any { it.contains("云途") } }
        (top as FragmentActivity).onBackPressed()
        waitFor { top === detail }
        tap("已收藏")
        waitFor { texts().contains("未收藏") }
        assertEquals(listOf("B1011"), table("collects").map { it["solesn"] })
        // An international trademark the same way; it is listed among the trademark favourites.
        openFromDealTab("第9类-KIBO")
        waitFor { top is InterBrandTransferActivity && texts().contains("未收藏") }
        tap("未收藏")
        waitFor { texts().contains("已收藏") }
        assertEquals(listOf("B1011", "I2002"), table("collects").map { it["solesn"] })
        assertTrue(AppHost.api("api/user/collect", "staff_style" to "1").contains("KIBO"))
        tap("已收藏")
        waitFor { texts().contains("未收藏") }
        assertEquals(listOf("B1011"), table("collects").map { it["solesn"] })
        tap("立即购买")
        waitFor { top is PayPriceActivity }
    }

    @Test
    fun internationalListingChangesItsRecommendations() {
        openFromDealTab("第25类-SUNRISE")
        waitFor { top is InterBrandTransferActivity && textsIn(R.id.rv_show_more).isNotEmpty() }
        val first = textsIn(R.id.rv_show_more)
        // "换一批"
        tap(R.id.img_other_brand)
        // Both checks are needed. Without the non-empty one, a list that is briefly cleared while
        // the new batch loads would already differ from first and pass.
        waitFor { textsIn(R.id.rv_show_more).isNotEmpty() && textsIn(R.id.rv_show_more) != first }
        assertNotEquals(first, textsIn(R.id.rv_show_more))
    }

    @Test
    fun copyrightConsultIsLogged() {
        AppHost.launchToMain()
        com.drasarex.asset.mananger.router.routeFromUri("/asset/search/result?type=3")
        waitFor { top is SearchResultActivity && texts().contains("熊猫小白") }
        tap("熊猫小白")
        waitFor { top is CopyrightTransferActivity && texts().contains("卡通熊猫形象。") }
        tap("在线咨询")
        // The consult row reaches the server asynchronously, so the test waits for it. single then
        // requires exactly one row.
        waitFor { table("consults").isNotEmpty() }
        assertEquals("C4001", table("consults").single()["sole_sn"])
        assertTrue(lastOutside().dataString!!.startsWith("mqqwpa:"))
    }

    @Test
    fun shareAPageToWechat() {
        AppHost.launchToMain()
        // A web link opens the app's web page; its script calls the page's share(json).
        com.drasarex.asset.mananger.router.routeFromUri(AppHost.server.baseUrl() + "stub/img/banner1.png")
        waitFor { top is com.drasarex.asset.ui.other.WebActivity }
        // Takes the first WebView found among all views under every window root AppHost reports.
        val web = AppHost.roots().flatMap { all(it) }.filterIsInstance<android.webkit.WebView>().first()
        // Fetches the object the WebView registered under the name "android" and calls it
        // directly, in place of the page's script.
        val page = org.robolectric.Shadows.shadowOf(web).getJavascriptInterface("android") as com.drasarex.asset.utils.web.AndroidInterface
        page.share("{\"shareUrl\":\"${AppHost.server.baseUrl()}stub/img/banner1.png\",\"title\":\"知识产权交易\"," +
                "\"content\":\"好标好专利\",\"imageUrl\":\"${AppHost.server.baseUrl()}stub/img/m1.png\"}")
        waitFor { texts().containsAll(listOf("分享到", "微信好友", "朋友圈")) }
        // No WeChat on this phone: the SDK says so and the app tells the user.
        tap("微信好友")
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "未安装微信，分享失败" }
        // Once the failed share is reported, the share sheet has closed.
        assertTrue(!texts().contains("分享到"))
    }

}
