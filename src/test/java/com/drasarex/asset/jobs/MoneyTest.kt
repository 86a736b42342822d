/*
 * Exercises the balance features reached from the Me tab: the top-up account, withdrawal, coupons
 * and bank cards. Each test starts at the main screen and goes in through Me.open. The bank-card
 * tests share addCard, which fills the add-card form from the card list using the SMS code the
 * test server recorded for the demo phone. Amounts checked after a withdrawal follow from the demo
 * user's 50,000 balance. The second account, 13900139001, is used where a user without an
 * exclusive account or a real-name check is needed.
 */
package com.drasarex.asset.jobs

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.drasarex.asset.AppHost
import com.drasarex.asset.AppHost.click
import com.drasarex.asset.AppHost.texts
import com.drasarex.asset.AppHost.top
import com.drasarex.asset.AppHost.waitFor
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.ui.aboutme.DiscountSelectActivity
import com.drasarex.asset.ui.aboutme.PriceConditionActivity
import android.widget.EditText
import com.drasarex.asset.ui.aboutme.certificateCheck.CertificateCheckHomeActivity
import com.drasarex.asset.ui.aboutme.myBankCard.AddBankCardActivity
import com.drasarex.asset.ui.aboutme.myBankCard.ChangeBankCardActivity
import com.drasarex.asset.ui.message.ConversationActivity
import yz.drasarex.kit.constant.C
import com.drasarex.asset.ui.aboutme.myBankCard.MoneyFromBankActivity
import com.drasarex.asset.ui.aboutme.myBankCard.MyBankCardActivity
import com.drasarex.asset.ui.aboutme.myBankCard.RechargeActivity
import com.drasarex.asset.ui.aboutme.myBankCard.UnderLineRechargeActivity
import com.drasarex.asset.ui.main.MainActivity
import com.drasarex.asset.widget.HeadInputView
import com.drasarex.asset.utils.UserConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Money in and out of the balance, coupons, bank cards. */
@RunWith(RobolectricTestRunner::class)
class MoneyTest {

    /**
     * Form fields here are HeadInputView widgets, so the text goes into their inner EditText
     * rather than into the view found by id.
     */
    private fun input(id: Int, text: String) = top.findViewById<HeadInputView>(id).getEditTextView().setText(text)

    /** From the card list: adds a card of [bank] numbered [number] in 朝阳支行, with the SMS code, back on the list. */
    private fun addCard(bank: String, number: String) {
        click("添加银行卡")
        waitFor { top is AddBankCardActivity }
        Me.see("张三")
        // banks fills from the network, so the bank field is tapped only once the choices have
        // loaded.
        waitFor { (top as AddBankCardActivity).banks.isNotEmpty() } // the banks have come
        click(top.findViewById<View>(R.id.hi_bank))
        click(bank)
        click(top.findViewById<View>(R.id.hi_bank_area))
        // The area picker has no screen class to wait for, so its confirm button text is the sign
        // that it is ready.
        waitFor { texts().contains("确定") }
        click("确定")
        input(R.id.hi_bank_branch, "朝阳支行")
        input(R.id.hi_bank_card, number)
        click("发送验证码")
        // The code is read from the test server's SMS log for the demo phone, so the wait lasts
        // until one has been sent.
        waitFor { AppHost.server.lastSms("13800138000") != null }
        input(R.id.hi_check_num, AppHost.server.lastSms("13800138000")!!)
        click("确认添加")
        // The form returns to the card list whether the card passes or fails, and callers check
        // the toast and rows themselves.
        waitFor { top is MyBankCardActivity }
    }

    @Test
    fun topUpShowsMyExclusiveAccountCopiesItAndTextsIt() {
        AppHost.launchToMain()
        Me.open("充值")
        waitFor { top is RechargeActivity }
        Me.see("0200001234567890123")
        assertTrue(texts().containsAll(listOf("工商银行", "知产资产（替身）有限公司")))
        // A long press on the account row copies it; the clipboard's first item must carry the
        // labelled account number.
        top.findViewById<View>(R.id.con_item).performLongClick()
        assertEquals("复制成功", toast())
        val clip = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertTrue(clip.getItemAt(0).text.contains("专属账号：0200001234567890123"))

        click("发送短信")
        // The countdown label shows the send has started, and the server's recorded SMS text must
        // contain the account number.
        waitFor { texts().any { it.endsWith("s后重新发送") } }
        assertEquals("专属账号已发送至您的手机", toast())
        assertTrue(AppHost.server.lastSmsText("13800138000")!!.contains("0200001234567890123"))

        finishTop()
        // The offline top-up screen is opened by route path.
        routeFromUri("/asset/aboutme/myBankCard/UnderLineRechargeActivity")
        waitFor { top is UnderLineRechargeActivity }
        assertTrue(texts().any { it.contains("转账时请备注注册手机号") })
    }

    @Test
    fun withoutAnExclusiveAccountTopUpTalksToTheStaff() {
        AppHost.launchToMain()
        Me.open("充值", "13900139001", "guest1234")
        waitFor { top is RechargeActivity }
        Me.see("获取专属账号")
        // The staff IM id comes from the data this screen loaded, so the conversation must open
        // for that same user.
        val staff = (top as RechargeActivity).staffData!!.im_id
        click("获取专属账号")
        waitFor { top is ConversationActivity }
        // The conversation is opened by a URI whose query carries the peer id under C.TO_USER_ID.
        assertEquals(staff, top.intent.data!!.getQueryParameter(C.TO_USER_ID))
    }

    @Test
    fun withdrawalChecksTheFormAndHoldsTheAmountUntilPaidOut() {
        AppHost.launchToMain()
        Me.open("提现")
        waitFor { top is MoneyFromBankActivity }
        Me.see("中国工商银行(3446)")
        click("确认提现")
        assertEquals("请输入提现金额", toast())
        // 60000 is more than the demo balance of 50,000, so the form refuses it.
        input(R.id.hi_money_price, "60000")
        click("确认提现")
        assertEquals("提现金额不能大于可提现金额", toast())
        input(R.id.hi_money_price, "100")
        input(R.id.hi_password, "123456")
        click("发送验证码")
        waitFor { AppHost.server.lastSms("13800138000") != null }
        // Picks a code that surely differs from the one sent: 000000, or 111111 if 000000 happens
        // to be the real code.
        input(R.id.hi_code, "000000".takeIf { it != AppHost.server.lastSms("13800138000") } ?: "111111")
        click("确认提现")
        waitFor { toast() == "验证码错误" }
        input(R.id.hi_code, AppHost.server.lastSms("13800138000")!!)
        click("确认提现")
        waitFor { top is MainActivity }
        assertEquals("提现申请已提交", toast())
        // Available balance falls 50,000 − 100 = 49,900, and the 100 is shown as held.
        waitFor { texts().containsAll(listOf("￥49,900.00", "￥100.00")) }

        click("资金明细")
        waitFor { top is PriceConditionActivity }
        // The withdrawal is listed as pending at −100.00, next to the earlier +50,000.00 credit.
        waitFor { texts().containsAll(listOf("提现至中国工商银行(3446)", "-100.00", "确认中", "+50,000.00")) }
    }

    @Test
    fun myCouponsAndPickingOneForAnOrder() {
        AppHost.launchToMain()
        Me.open("优惠券")
        Me.see("新人满500减50")
        assertTrue(texts().contains("条件券"))
        val valid = top
        click("查看已失效的券")
        // The expired-coupons screen is a new instance, so an identity comparison with !== detects
        // it without naming its class.
        waitFor { top !== valid }
        Me.see("暂无数据")
        assertFalse(texts().contains("新人满500减50") || texts().contains("查看已失效的券"))
        finishTop()
        finishTop()

        // C1 carries a condition of 500 and C2 a condition of 0, and both are sent with selectNum
        // 0.
        val coupons = """[{"code":"C1","condition":500,"description":"新人满500减50","get_time":1640995200,"isout":0,"level_money":500,"money":"50","overdue_time":1956528000,"state":0,"style":4,"type":1},
            {"code":"C2","condition":0,"description":"立减20元","get_time":1640995200,"isout":0,"level_money":0,"money":"20","overdue_time":1956528000,"state":0,"style":2,"type":1}]"""
        routeFromUri("/asset/aboutMe/DiscountSelectActivity", "discount" to coupons, "selectNum" to 0)
        waitFor { top is DiscountSelectActivity }
        val pick = top
        assertTrue(texts().contains("可用优惠券(2)"))
        click("立减20元")
        click("确定")
        // The chosen coupon is written back into the screen's own intent, which the test reads
        // after 确定.
        assertTrue(pick.intent.getStringExtra("discount")!!.contains("\"code\":\"C2\""))

        routeFromUri("/asset/aboutMe/DiscountSelectActivity", "discount" to coupons, "selectNum" to 0)
        waitFor { top is DiscountSelectActivity }
        val none = top
        click("新人满500减50")
        click("确定")
        // Picking C1, whose condition is 500, and confirming hands back an empty string under this
        // selectNum, unlike C2 above.
        assertEquals("", none.intent.getStringExtra("discount"))

        // An order with no coupons: 确定 hands back none.
        routeFromUri("/asset/aboutMe/DiscountSelectActivity", "discount" to "[]", "selectNum" to 0)
        waitFor { top is DiscountSelectActivity }
        val empty = top
        click("确定")
        assertEquals("", empty.intent.getStringExtra("discount"))
    }

    @Test
    fun aBankCardIsAddedWithABankAreaAndSmsCode() {
        AppHost.launchToMain()
        Me.open("我的银行卡")
        waitFor { top is MyBankCardActivity }
        Me.see("**** 3446")
        // This number ends in 4569 and is expected to pass; the list masks all but the last four
        // digits.
        addCard("中国建设银行", "6217000010001234569")
        Me.see("中国建设银行")
        assertTrue(texts().contains("**** 4569"))
    }

    @Test
    fun aCardFailingItsChecksIsKeptAsFailedAndCanBeCorrected() {
        AppHost.launchToMain()
        Me.open("我的银行卡")
        // A number ending in 4567 is expected to fail the card check, yet the card is kept in the
        // list marked 审核失败.
        addCard("招商银行", "6217000010001234567")
        assertEquals("银行卡审核失败", toast())
        Me.see("审核失败")
        click("招商银行")
        waitFor { top is ChangeBankCardActivity }
        Me.see("失败原因:银行卡号校验未通过")
        // Correcting to the accepted 4569 number and committing returns to the list without the
        // failed mark.
        top.findViewById<EditText>(R.id.ed_input_car_num).setText("6217000010001234569")
        click(top.findViewById<View>(R.id.tv_change_commit))
        waitFor { top is MyBankCardActivity }
        waitFor { !texts().contains("审核失败") }
        assertTrue(texts().contains("**** 4569"))
    }

    @Test
    fun addingACardNeedsRealNameFirst() {
        AppHost.launchToMain()
        // This account has no real-name check, so adding a card sends the user to certification
        // instead.
        Me.open("我的银行卡", "13900139001", "guest1234")
        waitFor { top is MyBankCardActivity }
        click("添加银行卡")
        waitFor { top is CertificateCheckHomeActivity }
        // certified by the back office after login: the Me tab's refresh keeps it, the card form opens
        AppHost.api("api/user/userAuth", "identify_type" to "1", "realname" to "李四", "idcard" to "110105199003071239",
            "picture_1" to "1.png", "picture_2" to "2.png", "picture_3" to "3.png")
        // stub/review approves the submitted certification on the server for this phone.
        AppHost.api("stub/review", "phone" to "13900139001")
        finishTop()
        finishTop()
        click("首页")
        click("我的")
        // Waits until UserConfig holds authentication 2 before reopening the card list, so the
        // add-card tap sees the refreshed state.
        waitFor { UserConfig.authentication == 2 }
        click("我的银行卡")
        waitFor { top is MyBankCardActivity }
        click("添加银行卡")
        waitFor { top is AddBankCardActivity }
    }
}
