/*
 * Walks the Service tab under Robolectric: opening services, the category tree, the option pop-up
 * that prices an order, consulting, the brand centre and the assessment. It checks screens,
 * toasts, intents sent outside the app and the fake server's records. Option pop-ups sit in
 * windows of their own, so popupView searches window roots from the topmost and clickId clicks
 * through it. back, finishTop, webUrl and serverOrders are short shared steps: leaving a screen,
 * reading the loaded web URL and listing the orders of user "1".
 */
package com.drasarex.asset.jobs

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.MultiTypeAdapter
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.tap
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.bean.AdvertiseBean
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity
import com.drasarex.asset.ui.homepage.RegisterAssessmentActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.ui.search.SearchActivity
import com.drasarex.asset.ui.serve.BrandCentreActivity
import com.drasarex.asset.ui.serve.BrandCentreDetailActivity
import com.drasarex.asset.ui.serve.BrandCentreSearchActivity
import com.drasarex.asset.ui.serve.ServiceDetailActivity2
import com.drasarex.asset.ui.serve.ServiceTypeCheckActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The Service tab, the category tree, a service's options and order, the brand centre, the assessment. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {

    @Test
    fun browseServicesFromTheServiceTab() {
        AppHost.launchToMain()
        click("服务")
        waitFor { texts().contains("国内商标注册") }
        click("国内商标注册")
        waitFor { top is ServiceDetailActivity2 && texts().contains("¥800.00") }
        // Closes the detail screen so that the next tile on the Service tab can be clicked.
        back()

        click("商标查询")
        waitFor { top is WebActivity }
        val page = webUrl()
        // The page must start with the server's base URL plus the help path, and the page read
        // from that URL must hold the expected title.
        assertTrue(page, page.startsWith(AppHost.server.baseUrl() + "api/help/brandRegisterCheck"))
        assertTrue(URL(page).readText().contains("商标注册查询"))
        back()

        click("品牌中心")
        waitFor { top is BrandCentreActivity && texts().contains("25类") }
        back()

        click("注册评估")
        waitFor { top is ServiceDetailActivity2 && texts().contains("商标注册评估") }
        back()

        click("全部分类")
        waitFor { top is ServiceTypeCheckActivity && texts().contains("国内商标注册") }
    }

    @Test
    fun pickServiceFromTheCategoryTree() {
        AppHost.launchToMain()
        click("服务")
        click("全部分类")
        waitFor { top is ServiceTypeCheckActivity && texts().contains("商标维权") }
        // A child category is hidden until its parent row is tapped.
        assertFalse(texts().contains("商标异议"))
        click("商标维权")
        click("商标异议")
        waitFor { top is ServiceDetailActivity2 && texts().contains("¥1500.00") }
        back()

        clickId(R.id.serviceTypeSearch)
        waitFor { top is SearchActivity }
        // The search opened from the tree carries type 0.
        assertEquals(0, top.intent.getIntExtra("type", -1))
    }

    @Test
    fun chooseAServicesOptionsAndOrderIt() {
        AppHost.login()
        click("服务")
        waitFor { texts().contains("国内商标注册") }
        click("国内商标注册")
        // Waits for selectData to be set before buying, so the option pop-up has its data.
        waitFor { (top as? ServiceDetailActivity2)?.selectData != null }
        click("立即购买")
        waitFor { texts().contains("选择服务内容") }
        // The confirm button is disabled before any industry is chosen.
        assertFalse(popupView<View>(R.id.tv_confirm).isEnabled)

        click("选择行业")
        waitFor { texts().contains("第18类 皮革皮具") }
        click(popupView(R.id.tv_confirm_select))
        // Confirming with no class picked gives a toast at once.
        assertEquals("请选择关联类别", ShadowToast.getTextOfLatestToast())
        click("第18类 皮革皮具")
        click("第25类 服装鞋帽")
        click(popupView(R.id.tv_confirm_select))
        // With the two classes picked the total ends in 1400.00; the plus button raises the
        // quantity to 2 and the total to 2800.00, matching the order record checked below.
        waitFor { popupView<TextView>(R.id.tv_confirm).text.endsWith("1400.00") }
        click(popupView(R.id.tv_num_add))
        waitFor { popupView<TextView>(R.id.tv_confirm).text.endsWith("2800.00") }

        click(popupView(R.id.tv_confirm))
        waitFor { top is PayPriceActivity && texts().contains("国内商标注册") }
        // The order just placed is taken as the last record of user "1".
        val order = serverOrders().last()
        assertEquals("2800.00", order["all_money"])
        assertEquals(2L, (order["number"] as Number).toLong())
        assertTrue(order["options"].toString(), order["options"].toString().contains("服装鞋帽"))
    }

    @Test
    fun aServiceWithoutOptionsIsOrderedAtOnceAfterLogin() {
        AppHost.launchToMain()
        click("服务")
        click("注册评估")
        waitFor { top is ServiceDetailActivity2 && texts().contains("¥0.00") }
        click("立即购买")
        waitFor { top is LoginActivity }
        // Buying while logged out opens login and places no order.
        assertTrue(serverOrders().isEmpty())

        AppHost.signIn()
        // After signing in, buying again places the order with no option pop-up.
        tap("立即购买")
        waitFor { top is PayPriceActivity && texts().contains("商标注册评估") }
        assertEquals("商标注册评估", serverOrders().last()["lines_name"])
    }

    @Test
    fun aPatentServiceAsksTheCountryThenTheSystemThenTheType() {
        AppHost.login()
        click("服务")
        waitFor { texts().contains("国际专利申请") }
        click("国际专利申请")
        waitFor { (top as? ServiceDetailActivity2)?.selectData != null }
        click("立即购买")
        waitFor { texts().contains("选择国家地区") }
        click("选择国家地区")
        waitFor { texts().contains("亚洲") }
        click(popupView(R.id.tv_confirm_select))
        // Confirming with no country picked gives a toast.
        assertEquals("请选择国家", ShadowToast.getTextOfLatestToast())
        click("日本")
        click(popupView(R.id.tv_confirm_select))
        waitFor { texts().contains("申请体系") }
        click("申请体系")
        waitFor { texts().contains("PCT") }
        // Once the system list shows, the country list must be gone.
        assertFalse(texts().contains("美国"))
        click("PCT")
        click(popupView(R.id.tv_confirm_select))
        waitFor { texts().contains("专利类型") }
        click("专利类型")
        waitFor { texts().contains("发明专利") }
        click("发明专利")
        click(popupView(R.id.tv_confirm_select))
        // 20000 + 日本 8000 + PCT 3000
        waitFor { popupView<TextView>(R.id.tv_confirm).text.endsWith("31000.00") }
        // The confirmed total is stored on the server as the order's all_money.
        click(popupView(R.id.tv_confirm))
        waitFor { top is PayPriceActivity }
        assertEquals("31000.00", serverOrders().last()["all_money"])
    }

    @Test
    fun consultAboutAServiceByQqAndPhoneAndOpenItsMenu() {
        AppHost.launchToMain()
        click("服务")
        waitFor { texts().contains("国内商标注册") }
        click("国内商标注册")
        waitFor { texts().contains("在线咨询") }
        click("在线咨询")
        // Online consulting sends a QQ chat URI out of the app; AppHost.outside holds those
        // outgoing intents, the newest last.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", AppHost.outside.last().data.toString())
        // The consult is also recorded on the server, for service 101.
        waitFor { AppHost.server.records("consults").isNotEmpty() }
        val consult = AppHost.server.records("consults").single()
        assertEquals("101", consult["service_id"])
        assertEquals("1", consult["sole_sn"])

        click("电话")
        assertEquals(Intent.ACTION_DIAL, AppHost.outside.last().action)
        assertEquals("tel:13700137001", AppHost.outside.last().data.toString())

        // The menu opened by img_other offers a way back to 首页.
        clickId(R.id.img_other)
        click("首页")
        waitFor { top is MainActivity }
    }

    @Test
    fun lookUpTrademarkClassesAndSearchThem() {
        AppHost.launchToMain()
        click("服务")
        click("品牌中心")
        waitFor { texts().contains("25类") }
        click("25类")
        waitFor { texts().contains("-服装") }
        assertTrue(texts().contains("【2507】"))
        click("-服装")
        waitFor { top is BrandCentreDetailActivity && texts().contains("250066运动衫") }
        assertTrue(texts().containsAll(listOf("25-服装鞋帽", "【2501】-服装:")))
        back()

        clickId(R.id.acc_ll)
        waitFor { top is BrandCentreSearchActivity }
        val input = top.findViewById<EditText>(R.id.ed_input_search)
        // The search is fired as the keyboard's search action; an empty input gives a toast.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor { ShadowToast.getTextOfLatestToast() == "请输入搜索内容" }
        input.setText("运动")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitFor { texts().contains("250052运动鞋") }
        // A result group shows its class and count on two lines, and a result from another class
        // must not appear.
        assertTrue(texts().containsAll(listOf("25类\n服装鞋帽(2)", "250066运动衫")))
        assertFalse(texts().any { it.contains("咖啡馆") })
    }

    @Test
    fun checkATrademarksRegistrationChances() {
        AppHost.launchToMain()
        click("服务")
        waitFor { serviceAd() != null }
        // each ad shows once among the services
        val ads = ((serviceAd()!!.parent as RecyclerView).adapter as MultiTypeAdapter).items.filterIsInstance<AdvertiseBean>()
        // distinct() keeps first occurrences in their order, so the lists differ as soon as any ad
        // repeats.
        assertEquals(ads.distinct(), ads)
        click(serviceAd()!!)
        waitFor { top is RegisterAssessmentActivity }
        click("立即查询")
        // An empty query is refused at once with a toast.
        assertEquals("查询内容不能为空", ShadowToast.getTextOfLatestToast())
        top.findViewById<EditText>(R.id.registerAssessmentEdit).setText("青禾")
        tap("立即查询")
        waitFor { texts().contains("与“青禾”近似的商标，共有1个") }
        assertTrue(texts().contains("发现1件近似商标，建议调整商标名称"))
        click("在线咨询")
        // The uin in the chat link must belong to a staff record on the server.
        val uin = AppHost.outside.last().data!!.getQueryParameter("uin")
        assertTrue(uin, AppHost.server.records("staffs").any { it["qq"] == uin })
    }

    /** The Service tab's ad, whose server link is the assessment's route. */
    private fun serviceAd(): View? = AppHost.roots().flatMap { all(it) }.filterIsInstance<RecyclerView>()
        // the list on screen, scrolled to its first ad as a user does
        .filter { it.id == R.id.rv_service_list && it.isShown && it.getGlobalVisibleRect(Rect()) }
        .onEach { rv -> (rv.adapter as MultiTypeAdapter).items.indexOfFirst { it is AdvertiseBean }.takeIf { it >= 0 }?.let { rv.scrollToPosition(it) } }
        .flatMap { rv -> (0 until rv.childCount).map { rv to rv.getChildAt(it) } }
        .firstOrNull { (rv, child) -> (rv.adapter as MultiTypeAdapter).items[rv.getChildAdapterPosition(child)] is AdvertiseBean }
        ?.second
}

// ---- steps both job classes use

/** The view with [id] in the top-most window that has it. */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> popupView(id: Int): T = AppHost.roots().reversed().firstNotNullOf { it.findViewById<View>(id)?.takeIf { v -> v.isShown } } as T

/**
 * Clicks the shown view with [id] from the topmost window that has it, so a pop-up's button wins
 * over a view with the same id underneath.
 */
internal fun clickId(id: Int) = click(popupView<View>(id))

/**
 * Presses back on the top activity, then lets the queued work run.
 */
internal fun back() {
    top.onBackPressed()
    AppHost.pump()
}

/**
 * Finishes the top activity instead of pressing back, then pumps.
 */
internal fun finishTop() {
    top.finish()
    AppHost.pump()
}

/**
 * Only the top activity's own window is searched, unlike the root-wide WebView searches in the
 * tests.
 */
internal fun webUrl(): String = shadowOf(all(top.window.decorView).filterIsInstance<WebView>().first()).lastLoadedUrl

/**
 * The server's orders kept only where user_id equals the string "1", in the server's record order.
 */
internal fun serverOrders(): List<Map<String, Any?>> = AppHost.server.records("orders").filter { it["user_id"] == "1" }
