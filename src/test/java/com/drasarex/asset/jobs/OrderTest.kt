/*
 * Walks the order flow against the test server. It goes from the Deal tab's trademark detail to
 * the price confirmation, the pay-type screen and the result, and covers the order list's cancel,
 * refund and final-payment actions. toPayPrice and toPayType bring a logged-in user to those
 * screens, while placeOrder and payBalance create and pay orders by API, so list tests start from
 * a known state. Order status is read back from the server's records: the tests expect 1 after
 * ordering, 2 after the deposit, 3 after the final payment and 7 after cancelling.
 */
package com.drasarex.asset.jobs

import android.view.View
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.tap
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.DiscountSelectActivity
import com.drasarex.asset.ui.aboutme.order.OrderFinalPaymentActivity
import com.drasarex.asset.ui.aboutme.order.OrderListActivity
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity
import com.drasarex.asset.ui.aboutme.order.PaySucceedActivity
import com.drasarex.asset.ui.aboutme.order.PayTypeSelectActivity
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity
import com.drasarex.asset.ui.aboutme.setting.pay.PayPwdActivity
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.other.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Place an order for a listed asset, pay it, manage my orders. */
@RunWith(RobolectricTestRunner::class)
class OrderTest {

    @Test
    fun placeAnOrderForAListedTrademarkWithACoupon() {
        AppHost.login()
        toPayPrice()
        // The deposit is 980 against the listed ¥9800.00 price, and exactly one order, at status
        // 1, now exists on the server.
        assertTrue(texts().containsAll(listOf("定金: 980", "支付定金 ¥980.00", "待支付：¥980.00")))
        val order = serverOrders().single()
        assertEquals(1L, (order["status"] as Number).toLong())

        click("优惠券：1张可用")
        waitFor { top is DiscountSelectActivity && texts().contains("新人满500减50") }
        click("确定")
        // The 50-off coupon brings 980 − 50 = 930, and the same amount carries over to the
        // pay-type screen.
        waitFor { top is PayPriceActivity && texts().contains("待支付：¥930.00") }
        click("立即支付")
        waitFor { top is PayTypeSelectActivity }
        assertTrue(texts().contains("网银支付¥930.00"))
    }

    @Test
    fun payTheDepositFromTheBalanceWithThePayPassword() {
        AppHost.login()
        toPayType()
        click("余额支付")
        click(popupView(R.id.tv_pay_commit))
        click("使用密码支付")
        typePayPassword("111111")
        waitFor { ShadowToast.getTextOfLatestToast() == "支付密码错误" }
        // A wrong password leaves the order at status 1.
        assertEquals(1L, (serverOrders().single()["status"] as Number).toLong())

        tap(popupView(R.id.tv_pay_commit))
        click("使用密码支付")
        typePayPassword("123456")
        waitFor { top is PaySucceedActivity && texts().contains("余额支付") }
        assertEquals(2L, (serverOrders().single()["status"] as Number).toLong())
        // Paying the deposit takes 50,000 − 980 = 49,020.00 from the first user's available
        // balance.
        assertEquals("49020.00", AppHost.server.records("users").first()["available"])

        click("查看订单")
        waitFor { top is OrderListActivity && texts().contains("支付尾款") }
        assertTrue(texts().contains("已预定"))
    }

    @Test
    fun withoutAPayPasswordTheBalanceAsksToSetOneFirst() {
        AppHost.launchToMain()
        loginNew("13900139001")
        toPayType()
        click("余额支付")
        click(popupView(R.id.tv_pay_commit))
        click("使用密码支付")
        waitFor { texts().contains("请先设置支付密码") }
        click("去设置")
        waitFor { top is PayPasswordActivity }
        click(top.findViewById<View>(R.id.sendCode))
        waitFor { ShadowToast.showedToast("验证码已发送") }
        // The code comes from the server's SMS log for the new account.
        AppHost.type("请输入验证码", AppHost.server.lastSms("13900139001"))
        AppHost.type("请输入6位数字支付密码", "246810")
        click("确定")
        // set: back on the pay screen, the prompt is gone
        waitFor { top is PayTypeSelectActivity && !texts().contains("请先设置支付密码") }
        // The new pay password is stored on the user record with id 2.
        assertEquals("246810", AppHost.server.records("users").first { it["id"] == "2" }["pay_pass"])
    }

    @Test
    fun payWithTheFingerprintOnceItIsEnrolled() {
        AppHost.login()
        toPayType()
        click("余额支付")
        click(popupView(R.id.tv_pay_commit))
        // 是否使用指纹支付: yes, but none is enrolled in the app yet
        clickId(R.id.popup_cancel)
        // Answering the fingerprint prompt opens PayPwdActivity, where the switch is turned on and
        // confirmed with the pay password.
        waitFor { top is PayPwdActivity }
        clickId(R.id.app_switch_view)
        typePayPassword("123456")
        // enrolled: the pay screen asks for the finger at once, and the sensor knows its owner
        waitFor { top is PaySucceedActivity }
        assertEquals(2L, (serverOrders().single()["status"] as Number).toLong())
    }

    @Test
    fun payTypesThatReachNoPayAppLeaveTheOrderUnpaid() {
        AppHost.login()
        toPayType()
        // With no type tapped, the confirm opens a web page at the server's stub pay URL; closing
        // it unpaid gives 支付未完成.
        click(popupView(R.id.tv_pay_commit))
        waitFor { top is WebActivity }
        assertTrue(webUrl().startsWith(AppHost.server.baseUrl() + "stub/pay?serial_number="))
        finishTop()
        waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }

        click("支付宝支付")
        click(popupView(R.id.tv_pay_commit))
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败，请稍后重试" }

        click("微信支付")
        tap(popupView(R.id.tv_pay_commit))
        // The WeChat choice only toasts, so the pay-type screen stays on top and the order stays
        // at status 1.
        assertEquals("请安装最新版微信，以支持微信支付", ShadowToast.getTextOfLatestToast())
        assertTrue(top is PayTypeSelectActivity)
        assertEquals(1L, (serverOrders().single()["status"] as Number).toLong())
    }

    @Test
    fun manageMyOrders() {
        AppHost.login()
        // One order stays unpaid and the other has its deposit paid by API, so the list shows both
        // kinds of row.
        val toPay = placeOrder("B1004")
        val booked = placeOrder("B1003")
        payBalance(booked)
        route<OrderListActivity>()
        waitFor { top is OrderListActivity && texts().contains(toPay) && texts().contains(booked) }

        click("取消订单")
        waitFor { ShadowToast.getTextOfLatestToast() == "取消成功" }
        // Cancelling the unpaid order sets its status to 7.
        assertEquals(7L, (serverOrders().first { it["order_sn"] == toPay }["status"] as Number).toLong())

        click("申请退款")
        waitFor { texts().contains("取消申请退款") }
        // Applying for a refund sets apply_refund to 1 on the booked order; withdrawing the
        // request brings 支付尾款 back.
        assertEquals(1L, (serverOrders().first { it["order_sn"] == booked }["apply_refund"] as Number).toLong())
        click("取消申请退款")
        waitFor { texts().contains("支付尾款") }

        click("支付尾款")
        // The balance due is 9800 − 980 deposit = 8820.00.
        waitFor { top is OrderFinalPaymentActivity && texts().contains("待付款：¥8820.00") }
        clickId(R.id.tv_now_buy)
        payFromTheBalance()
        // Status 3 follows the final payment.
        assertEquals(3L, (serverOrders().first { it["order_sn"] == booked }["status"] as Number).toLong())
        // the paid order's detail has closed: 查看订单 goes back to the list, refreshed
        click("查看订单")
        waitFor { top is OrderListActivity && texts().contains("回执信息") }
    }

    @Test
    fun aHandedOverOrderShowsItsPapersAndDelivery() {
        AppHost.login()
        val done = placeOrder("B1001")
        // Two API payments cover the deposit and then the final payment, so the row offers
        // delivery and receipt details.
        payBalance(done)
        payBalance(done)
        route<OrderListActivity>()
        waitFor { top is OrderListActivity && texts().contains("证书快递") }

        click("证书快递")
        waitFor { texts().contains("收件人: 张三") }
        click("关闭")
        click("回执信息")
        waitFor { texts().any { it.endsWith("云途交接资料.html") } }
        click("预览")
        waitFor { top is WebActivity }
        // The receipt preview URL carries the order number and a literal os value.
        assertEquals(AppHost.server.baseUrl() + "stub/receipt?order_sn=$done&os=390cdb64db6db2c9", webUrl())
    }

    @Test
    fun anUnpaidOrdersRowGoesBackToItsConfirmation() {
        AppHost.login()
        val sn = placeOrder("B1003")
        route<OrderListActivity>()
        waitFor { texts().contains(sn) }
        click("立即支付")
        // The row's 立即支付 reopens the confirmation for the same order, still at the 980 deposit.
        waitFor { top is PayPriceActivity && texts().contains(sn) }
        assertTrue(texts().contains("待支付：¥980.00"))
        // once paid, the confirmation has closed: 查看订单 goes back to the list, refreshed
        click("立即支付")
        payFromTheBalance()
        click("查看订单")
        waitFor { top is OrderListActivity && texts().contains("支付尾款") }
    }

    /** From the Deal tab, the 青禾 trademark's detail, 立即购买. */
    private fun toPayPrice() {
        click("交易")
        waitFor { texts().contains("第43类-青禾") }
        click("第43类-青禾")
        // Waiting for the price means the detail has loaded before 立即购买 is tapped.
        waitFor { top is BrandTransferActivity && texts().contains("¥9800.00") }
        click("立即购买")
        waitFor { top is PayPriceActivity && texts().contains("待支付：¥980.00") }
    }

    /**
     * Continues from the confirmation to the pay-type screen.
     */
    private fun toPayType() {
        toPayPrice()
        click("立即支付")
        waitFor { top is PayTypeSelectActivity }
    }

    /** On the pay-type screen that is opening: the balance, with the pay password, up to 支付成功. */
    private fun payFromTheBalance() {
        // Starts with a wait, because callers arrive here right after a tap that opens the
        // pay-type screen.
        waitFor { top is PayTypeSelectActivity }
        click("余额支付")
        click(popupView(R.id.tv_pay_commit))
        click("使用密码支付")
        typePayPassword("123456")
        waitFor { top is PaySucceedActivity }
    }

    /**
     * Pulls the new order number out of the add_order response text; the !! fails the test if no
     * ordersn is found.
     */
    private fun placeOrder(solesn: String): String =
        Regex("\"ordersn\":\"(\\w+)\"").find(AppHost.api("api/order/add_order", "solesn" to solesn))!!.groupValues[1]

    private fun payBalance(sn: String) {
        // Pays through the API with pay_type 1 and the demo pay password; the response is not
        // checked, and calling it twice moves an order past both payments.
        AppHost.api("api/order/pay", "order_sn" to sn, "pay_type" to "1", "paypass" to "123456")
    }
}
