/*
 * Runs a withdrawal form. initData preselects the first card with bank_status 2, the
 * MyBankCardActivity picker can replace it through onActivityResult, and withdraw checks the
 * inputs before posting them. A successful post lowers the cached UserConfig.available by the
 * withdrawn amount and closes the screen. The verification code goes to the stored mobile number,
 * whose masked copy is shown read-only.
 */
package com.drasarex.asset.ui.aboutme.myBankCard

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.wellanix.framework.net.get
import com.wellanix.framework.net.post
import com.wellanix.framework.rx.RxJavaUtil
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.MyBankCard
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityMoneyFromBankBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.popup.CheckPassPopup
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity
import com.drasarex.asset.utils.SmsHelper
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.utils.hideMobile
import com.drasarex.asset.widget.base.BaseAssetActivity

/**
 * 提现：选择已审核通过的银行卡，输入不超过可提现余额的金额、短信验证码和支付密码后提交
 */
class MoneyFromBankActivity : BaseAssetActivity() {

    val binding by lazy { getDataBinding<ActivityMoneyFromBankBinding>(R.layout.activity_money_from_bank) }

    /** 选中的银行卡 */
    var bankCard: MyBankCard? = null

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.isFirstSend = false
        binding.time = 0
        // An empty stored balance displays as 0.00.
        binding.tvMoneyNum.text = "可提现金额：¥${UserConfig.available.ifEmpty { "0.00" }}"
        binding.hiPhone.setEditText(hideMobile(UserConfig.mobile))
        binding.hiPhone.getEditTextView().isEnabled = false
        // The bank field is not focusable, so tapping it opens the card picker instead of a
        // keyboard.
        binding.hiBank.getEditTextView().isFocusable = false
    }

    override fun initListener() {
        binding.stvMoneyFromBankTitle.setOnLeftClick { finish() }
        binding.hiBank.setEditClickListener { selectBankCard() }
        binding.hiBank.setOnClickListener { selectBankCard() }
        binding.tvGetCode.setOnClickListener {
            // The countdown starts only from the dialog's success callback. Each tick updates the
            // time variable, and the subscription ends with the activity's lifecycle.
            SmsHelper.showCaptchaDialog(lifecycle, UserConfig.mobile, SMS_TYPE) {
                binding.isFirstSend = true
                RxJavaUtil.countDown(60).bindingLifecycle(this@MoneyFromBankActivity).subscribe {
                    binding.time = it
                }
            }
        }
        binding.tvChangePayPassword.setOnClickListener { route<PayPasswordActivity>() }
        binding.tvWithdrawCash.setOnClickListener { withdraw() }
    }

    override fun initData() {
        // 默认选第一张审核通过的银行卡
        get<Request<List<MyBankCard>>>("api/user/bankLists", loadingType = LoadingType.NONE, lifecycle = lifecycle) { _, data, _ ->
            data.dispose {
                // Fills only an empty selection, so a card already chosen from the picker before
                // the list arrives is kept.
                if (bankCard == null) it.firstOrNull { card -> card.bank_status == 2 }?.let { card -> showBankCard(card) }
            }
        }
    }

    private fun selectBankCard() {
        route<MyBankCardActivity>("typeId" to 1, requestCode = REQUEST_BANK)
    }

    private fun showBankCard(card: MyBankCard) {
        bankCard = card
        val num = card.bank_card
        // Example: card number 6222001234 shows as name(1234); numbers of four digits or fewer are
        // shown whole.
        binding.hiBank.setEditText("${card.bank_name}(${if (num.length > 4) num.substring(num.length - 4) else num})")
    }

    private fun withdraw() {
        val card = bankCard
        val money = binding.hiMoneyPrice.getEditText().trim()
        val code = binding.hiCode.getEditText().trim()
        val password = binding.hiPassword.getEditText().trim()
        val amount = money.toDoubleOrNull()
        val available = UserConfig.available.toDoubleOrNull() ?: 0.0
        // The first failing check shows its message and stops. For example, money abc gives a null
        // amount, and 80 against an available 50.00 is refused. An unparseable balance counts as
        // 0.0, so every positive amount is then refused.
        when {
            card == null -> toast("请选择银行卡")
            money.isEmpty() -> toast("请输入提现金额")
            amount == null || amount <= 0 -> toast("请输入正确的提现金额")
            amount > available -> toast("提现金额不能大于可提现金额")
            code.isEmpty() -> toast("请输入验证码")
            // Without a pay password set, a popup is shown instead of submitting.
            UserConfig.is_pay_pass == 0 -> CheckPassPopup(this, 1).showPopupWindow()
            password.isEmpty() -> toast("请输入支付密码")
            else -> post<Request<Any?>>(
                "api/user/withdraw",
                mutableMapOf(
                    "bank_id" to (card.id ?: ""),
                    "money" to String.format("%.2f", amount),
                    "mobile" to UserConfig.mobile,
                    "code" to code,
                    "pay_pass" to password
                ),
                lifecycle = lifecycle
            ) { _, data, _ ->
                data.msg?.let { toast(it) }
                if (data.isSuccess()) {
                    // Updates the cached balance locally; for example, 100.00 minus 30.0 stores
                    // 70.00.
                    UserConfig.available = String.format("%.2f", available - amount)
                    finish()
                } else {
                    data.dispose(err = {})
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // MyBankCardActivity（typeId 1）返回选中的银行卡
        if (requestCode == REQUEST_BANK && resultCode == 100) {
            val json = data?.getStringExtra("bankInfo") ?: return
            showBankCard(GsonUtils.fromJson(json, MyBankCard::class.java))
        }
    }

    companion object {
        private const val REQUEST_BANK = 100

        /** 提现短信验证码类型 */
        private const val SMS_TYPE = "1018"
    }
}
