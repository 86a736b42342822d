/*
 * Drives the Me tab under Robolectric against the test server behind AppHost. It checks that each
 * entry opens its screen, and it checks favourites, browsing history, selling, promotion and agent
 * checks. Me.open is the usual way in: it taps the tab and an entry, and if the login screen
 * appears instead, it signs in and taps the entry again, so later steps start logged in. Tests
 * seed server data through AppHost.api and then reopen a list, because lists load from the
 * network. Me.see waits for a row's text rather than assuming it is already drawn.
 */
package com.drasarex.asset.jobs

import android.view.View
import android.widget.EditText
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.ui.aboutme.AuthenticateServiceActivity
import com.drasarex.asset.ui.aboutme.DiscountCouponActivity
import com.drasarex.asset.ui.aboutme.PriceConditionActivity
import com.drasarex.asset.ui.aboutme.WillSellActivity
import com.drasarex.asset.ui.aboutme.certificateCheck.CertificateCheckHomeActivity
import com.drasarex.asset.ui.aboutme.contract.ContractActivity
import com.drasarex.asset.ui.aboutme.history.BrowsingHistoryActivity
import com.drasarex.asset.ui.aboutme.invoice.MyInvoiceActivity
import com.drasarex.asset.ui.aboutme.order.OrderListActivity
import com.drasarex.asset.ui.aboutme.setting.SettingActivity
import com.drasarex.asset.ui.aboutme.userInfo.UserInfoActivity
import com.drasarex.asset.ui.feedback.FeedBackActivity
import com.drasarex.asset.ui.aboutme.login.LoginActivity
import com.drasarex.asset.ui.aboutme.myBankCard.MoneyFromBankActivity
import com.drasarex.asset.ui.aboutme.myBankCard.MyBankCardActivity
import com.drasarex.asset.ui.aboutme.myBankCard.RechargeActivity
import com.drasarex.asset.ui.aboutme.myCollect.MyCollectActivity
import com.drasarex.asset.ui.aboutme.myGeneralize.DefCeneralizeActivity
import com.drasarex.asset.ui.aboutme.myGeneralize.GeneralizeMoneyActivity
import com.drasarex.asset.ui.aboutme.myGeneralize.NowGuestActivity
import com.drasarex.asset.ui.aboutme.myGeneralize.RuleActivity
import com.drasarex.asset.ui.aboutme.publish.PublishListActivity
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.ui.serve.ServiceDetailActivity2
import com.drasarex.asset.utils.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Me tab, opened from the main screen; a login-only entry first shows the login screen. */
internal object Me {

    /** Opens the Me tab, taps [entry] and, when the login screen comes, logs in as the demo user. */
    fun open(entry: String, phone: String = "13800138000", password: String = "demo1234") {
        // Tapping the tab first puts the entry text on screen; the entry tap then opens either its
        // own screen or, when logged out, the login screen.
        click("我的")
        click(entry)
        // Any screen replacing the main one ends the wait, because which screen it is decides the
        // next step.
        waitFor { top !is MainActivity }
        // Signing in comes back to the main screen, so the entry has to be tapped a second time to
        // reach the screen it names.
        if (top is LoginActivity) {
            AppHost.signIn(phone, password)
            click(entry)
            waitFor { top !is MainActivity }
        }
    }

    /** Waits for [text] on screen (lists fill from the network). */
    fun see(text: String) = waitFor { texts().contains(text) }
}

/** The Me tab and its lists. */
@RunWith(RobolectricTestRunner::class)
class MeTest {

    /**
     * Starts logged out, so the first tap on 我的收藏 must route to login; after that one sign-in, all
     * 17 entries in the list are checked in turn.
     */
    @Test
    fun eachMeEntryOpensItsScreenAfterLogin() {
        AppHost.launchToMain()
        click("我的")
        click("我的收藏")
        waitFor { top is LoginActivity }
        AppHost.signIn()
        // Guards the loop below: every entry is expected to open its screen directly, with no
        // login screen in between.
        assertTrue(UserConfig.isLogin())
        // Each pair maps the tapped text to the screen class it must open; the last pair taps the
        // text demo and expects the user info screen.
        val entries = listOf("我的收藏" to MyCollectActivity::class, "我要卖" to WillSellActivity::class,
            "我的发布" to PublishListActivity::class, "优惠券" to DiscountCouponActivity::class,
            "浏览记录" to BrowsingHistoryActivity::class, "充值" to RechargeActivity::class,
            "提现" to MoneyFromBankActivity::class, "我的银行卡" to MyBankCardActivity::class,
            "资金明细" to PriceConditionActivity::class, "我的推广" to DefCeneralizeActivity::class,
            "实名认证" to CertificateCheckHomeActivity::class, "我的订单" to OrderListActivity::class,
            "我的合同" to ContractActivity::class, "我的发票" to MyInvoiceActivity::class,
            "意见反馈" to FeedBackActivity::class, "设置" to SettingActivity::class, "demo" to UserInfoActivity::class)
        for ((entry, screen) in entries) {
            // Closes the screen opened by the previous entry so the tab's texts can be tapped
            // again; the guard skips this when the main screen is already on top, as on the first
            // pass.
            if (top !is MainActivity) finishTop()
            click(entry)
            waitFor { top !is MainActivity }
            // The entry text is the assertion message, so a failure names the entry that opened
            // the wrong screen.
            assertEquals(entry, screen.java, top.javaClass)
        }
    }

    /**
     * Adds three favourites through the API and takes B1002 off sale, so the reopened list holds
     * two live trademarks, one expired trademark and one patent.
     */
    @Test
    fun favouritesOpenTheItemMarkExpiredOnesAndCanBeCancelled() {
        AppHost.launchToMain()
        Me.open("我的收藏")
        // The list Me.open showed was loaded before the favourites existed, so it is closed and
        // opened again below to fetch them.
        finishTop()
        AppHost.api("api/user/addCollect", "solesn" to "B1001")
        AppHost.api("api/user/addCollect", "solesn" to "B1002")
        AppHost.api("api/user/addCollect", "solesn" to "P3001")
        AppHost.api("stub/offSale", "solesn" to "B1002")
        click("我的收藏")
        waitFor { top is MyCollectActivity }
        Me.see("第25类-云途")
        click("第25类-云途")
        waitFor { top is BrandTransferActivity }
        // B1001 shows as 第25类-云途, and its solesn must reach the trademark detail through the
        // intent.
        assertEquals("B1001", top.intent.getStringExtra("solesn"))
        finishTop()

        val expired = "第9类-星河智能"
        // B1002 was taken off sale above, so its row gives a toast instead of a detail, and the
        // list stays on top.
        click(expired)
        assertEquals("商品已失效", toast())
        assertTrue(top is MyCollectActivity)

        // Patents sit on a separate tab; P3001 is expected there and must open the patent detail.
        click("专利")
        Me.see("一种快速充电电池")
        click("一种快速充电电池")
        waitFor { top is PatentTransferActivity }
        finishTop()

        click("商标")
        val before = texts().count { it == "取消收藏" }
        var row = AppHost.find("第25类-云途")
        // Climbs from the title view through its parents until it reaches a view that holds the
        // cancel button, because the title view itself does not contain it.
        while (row.findViewById<View>(R.id.item_cancel_collection) == null) row = row.parent as View
        click(row.findViewById<View>(R.id.item_cancel_collection))
        waitFor { !texts().contains("第25类-云途") }
        // The count of cancel buttons must drop by exactly one, so only the cancelled row has left
        // the list.
        assertEquals(before - 1, texts().count { it == "取消收藏" })
        // Checks the server as well as the screen: the favourites queried with staff_style 1 must
        // no longer include B1001.
        assertFalse(AppHost.api("api/user/collect", "staff_style" to "1").contains("B1001"))
    }

    /**
     * Seeds three history entries: B1001, B1003 (then taken off sale), and an entry given by
     * goods_id 1 with staff_style 2 and an empty solesn.
     */
    @Test
    fun historyOpensWhatWasSeenButNotWhatIsGone() {
        AppHost.launchToMain()
        Me.open("浏览记录")
        finishTop()
        AppHost.api("api/history/addHistory", "solesn" to "B1001")
        AppHost.api("api/history/addHistory", "solesn" to "B1003")
        AppHost.api("stub/offSale", "solesn" to "B1003")
        AppHost.api("api/history/addHistory", "goods_id" to "1", "staff_style" to "2", "solesn" to "")
        click("浏览记录")
        waitFor { top is BrowsingHistoryActivity }
        // The goods_id entry shows as the service 国内商标注册 and opens the service detail rather than
        // a transfer screen.
        Me.see("国内商标注册")
        click("国内商标注册")
        // Waits for the buy button as well as the screen class, so the detail has finished loading
        // before it is closed.
        waitFor { top is ServiceDetailActivity2 && texts().contains("立即购买") }
        finishTop()
        click("商标")
        Me.see("云途")
        click("云途")
        waitFor { top is BrandTransferActivity }
        assertEquals("B1001", top.intent.getStringExtra("solesn"))
        finishTop()
        // B1003 was taken off sale, so 青禾 gives the expired toast and leaves the history screen on
        // top.
        click("青禾")
        assertEquals("商品已失效", toast())
        assertTrue(top is BrowsingHistoryActivity)
    }

    @Test
    fun aTrademarkOfferedForSaleShowsInMyPublished() {
        AppHost.launchToMain()
        Me.open("我要卖")
        val a = top as WillSellActivity
        // Reading typeData fails until the categories load, so wrapping the read in runCatching
        // turns it into a wait condition.
        waitFor { runCatching { a.typeData }.isSuccess } // the categories have come
        a.findViewById<EditText>(R.id.ed_input_name).setText("12345678")
        click(a.findViewById<View>(R.id.ed_type))
        click("9类-第9类 科学仪器")
        a.findViewById<EditText>(R.id.ed_price).setText("20000")
        // A seven-digit number has to fail the phone format check before the real number is
        // entered.
        a.findViewById<EditText>(R.id.ed_phone).setText("1380013")
        click("确认发布")
        assertEquals("手机号格式不正确", toast())
        a.findViewById<EditText>(R.id.ed_phone).setText("13800138000")
        click("确认发布")
        // A successful publish returns all the way to the main screen and shows the review toast.
        waitFor { top is MainActivity }
        assertEquals("发布成功，请等待审核", toast())
        click("我的发布")
        Me.see("第9类 12345678")
        // The price is shown in units of 万: 20000 / 10000 = 2.00, which gives ¥2.00万.
        assertTrue(texts().contains("¥2.00万"))
    }

    @Test
    fun promotionShowsMyGuestsAndCommission() {
        AppHost.launchToMain()
        Me.open("我的收藏")
        finishTop()
        // The 我的推广 entry opens a screen that only says the feature is coming; the full promotion
        // screen is reached by routing to its path.
        click("我的推广")
        waitFor { top is DefCeneralizeActivity }
        assertTrue(texts().contains("推广功能即将上线，敬请期待"))
        finishTop()
        // Routes by path to the promotion screen that the tab entry does not open; the wait
        // accepts any screen other than the main one.
        routeFromUri("/asset/aboutme/myGeneralize/MyGeneralizeActivity")
        waitFor { top !is MainActivity }
        click("现有客户")
        waitFor { top is NowGuestActivity }
        // The second test account's number must be listed among the current customers.
        Me.see("13900139001")
        finishTop()
        click("订单佣金")
        waitFor { top is GeneralizeMoneyActivity }
        finishTop()
        // The poster entry only toasts, so the promotion screen stays on top for the next tap.
        click("我的海报")
        assertEquals("敬请期待", toast())
        click("推广规则")
        waitFor { top is WebActivity }
        assertEquals("http://assets.test.example/api/help/extend", top.intent.getStringExtra("url"))
        finishTop()
        // The rule screen can also be routed to directly, and it shows the commission text itself,
        // unlike the web page opened from the promotion screen.
        routeFromUri("/asset/aboutme/myGeneralize/RuleActivity")
        waitFor { top is RuleActivity }
        assertTrue(texts().any { it.contains("您可获得相应的推广佣金") })
    }

    @Test
    fun anAgentIsCheckedByCardQqOrPhone() {
        AppHost.launchToMain()
        Me.open("我的收藏")
        finishTop()
        // Reached only by route path here; an empty number is rejected with a toast before any
        // lookup result shows.
        routeFromUri("/asset/aboutme/AuthenticateServiceActivity")
        waitFor { top is AuthenticateServiceActivity }
        click("立即鉴定")
        assertEquals("请输入鉴定号码", toast())
        top.findViewById<EditText>(R.id.ed_input_service_num).setText("10001")
        click("立即鉴定")
        Me.see("“10001”为真客服,放心交易！")
        finishTop()
        // The screen is opened afresh for the second number, so 10001 is expected to be a real
        // agent and 99999 a fake one, each checked from an empty result.
        routeFromUri("/asset/aboutme/AuthenticateServiceActivity")
        waitFor { top is AuthenticateServiceActivity }
        top.findViewById<EditText>(R.id.ed_input_service_num).setText("99999")
        click("立即鉴定")
        Me.see("“99999”为假客服,不可交易！")
    }
}
