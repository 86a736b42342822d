/*
 * Shows an order confirmation screen and keeps the amount to pay in step with the chosen payment
 * mode and coupon. requestOrderDetail posts the order number to the order detail API and passes
 * the result to OrderDetailHandler. The public init and set methods fill the screen and the fields
 * status, allMoney and foregift, which currentPayable reads. setForegift reads status and
 * allMoney, so initOrderData and setAllMoney must run before it. A coupon picked on another screen
 * comes back through onActivityResult and leads to a new amount, and a PaySuccessdEvent closes the
 * screen.
 */
package com.drasarex.asset.ui.aboutme.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.post
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.DiscountData
import com.drasarex.asset.bean.Order
import com.drasarex.asset.bean.PaySuccessdEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityPayPriceBinding
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe

/**
 * 确认订单：订单信息、定金/全款、优惠券，确认后进入 PayTypeSelectActivity 选择支付方式
 */
@RouterAutoInject
@StartEvent
class PayPriceActivity : BaseAssetActivity() {

    /**
     * Sent as order_sn with each detail request; null is sent as an empty string.
     */
    @JvmField
    var goodSn: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var staff_style = 0

    /**
     * Assigned in onInitView; the requestOrderDetail callbacks use it, so no request may start
     * before onInitView.
     */
    lateinit var sm: StatusManager

    val binding by lazy { getDataBinding<ActivityPayPriceBinding>(R.layout.activity_pay_price) }

    /**
     * When null, currentPayable counts the paid amount as 0 and onActivityResult skips resetting
     * the coupon line.
     */
    var order: Order? = null

    /** 选中的优惠券，null 为不使用 */
    var discount: DiscountData? = null

    /** 1 付定金，2 付全款 */
    var payment = 2

    /** 本次应付（已减优惠） */
    var willPayPrice = "0.00"

    @JvmField
    var auction = 0

    /**
     * Order total as text; any value that does not parse as a number counts as 0 in
     * currentPayable.
     */
    private var allMoney = "0"
    /**
     * Order status copied in initOrderData; only the value 1 lets setForegift offer a deposit.
     */
    private var status = 1
    private var foregift = "0"

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        // The default page's retry action runs requestOrderDetail again.
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, this, binding.llPayPriceDefGroup) { requestOrderDetail() }
    }

    override fun initListener() {
        binding.stvPayAllPrice.setOnLeftClick { finish() }
        binding.rgPayType.setOnCheckedChangeListener { _, checkedId ->
            payment = if (checkedId == R.id.rb_pay_part_price) 1 else 2
            waitPayShow(discount, currentPayable())
        }
    }

    override fun initData() {
        requestOrderDetail()
    }

    private fun requestOrderDetail() {
        // No loading dialog is used because sm shows the loading page; onEnd switches to content
        // only if loading is still shown, so an error page stays up.
        post<Request<Order>>(
            "api/order/detail",
            mutableMapOf("order_sn" to (goodSn ?: "")),
            LoadingType.NONE,
            lifecycle = lifecycle,
            onStart = { sm.showLoadingStatus() },
            onError = { sm.showErrorStatus() },
            onEnd = { if (sm.isLoadingStatus()) sm.showContextStatus() },
            onResult = OrderDetailHandler(this, goodSn ?: "")
        )
    }

    fun initOrderData(order: Order) {
        val detail = order.order
        binding.tvOrderName.text = detail.lines_name
        binding.tvOrderExplain.text = detail.brandDetailDes
        binding.tvOrderExplain.visibility = if (detail.brandDetailDes.isBlank()) View.GONE else View.VISIBLE
        val good = order.good
        // Takes the first of the "img" and "picture" keys whose value is a JSON primitive; for
        // example {"picture":"a.png"} gives "a.png", and when neither key fits, null is passed.
        val img = listOf("img", "picture").mapNotNull { key ->
            good?.get(key)?.takeIf { it.isJsonPrimitive }?.asString
        }.firstOrNull()
        binding.imgOrderIcon.setImageUrl(img)
        // setForegift reads this value, so this line must run before that call.
        status = detail.status
    }

    fun initDiscoutnInfo(order: Order) {
        val discounts = order.discounts.orEmpty()
        if (discounts.isEmpty()) {
            binding.tvDiscountPrice.text = "优惠券：暂无可用"
            binding.tvDiscountPrice.setOnClickListener(null)
        } else {
            binding.tvDiscountPrice.text = "优惠券：${discounts.size}张可用"
            binding.tvDiscountPrice.setOnClickListener(DiscoutnInfoClickListener(this, order))
        }
    }

    /**
     * The staff panel stays hidden unless this is called.
     */
    fun initstaffData(staff: StaffData) {
        binding.includeWorker.visibility = View.VISIBLE
        binding.imgShowOrder.setImageUrl(staff.avatar, true)
        binding.tvNameOrder.text = staff.name
        binding.tvTitleOrder.text = staff.post_name
        binding.tvInlineAskOrder.setOnClickListener(StaffQqClickListener(staff))
        binding.tvCallPhoneOrder.setOnClickListener(StaffPhoneClickListener(staff))
    }

    fun setAllMoney(allMoney: String) {
        this.allMoney = allMoney
    }

    fun setForegift(foregift: String) {
        this.foregift = foregift
        // 有定金且未付款时可以选择付定金或全款，默认付定金
        val canPart = (foregift.toDoubleOrNull() ?: 0.0) > 0 && status == 1
        binding.llPayType.visibility = if (canPart) View.VISIBLE else View.GONE
        binding.rbPayPartPrice.text = "支付定金 ¥$foregift"
        // The label uses allMoney as it is now, so setAllMoney must come first.
        binding.rbPayAllPrice.text = "支付全款 ¥$allMoney"
        if (canPart) binding.rbPayPartPrice.isChecked = true
        payment = if (canPart) 1 else 2
    }

    fun setAuction(auction: Int) {
        this.auction = auction
    }

    /** 当前付款方式下还要付的金额（未减优惠） */
    private fun currentPayable(): String {
        // In deposit mode foregift is returned unchanged; in full mode it is total minus paid, for
        // example allMoney "1000" and paid "300.5" give "699.50".
        val paid = order?.order?.paid?.toDoubleOrNull() ?: 0.0
        return if (payment == 1) foregift
        else String.format("%.2f", (allMoney.toDoubleOrNull() ?: 0.0) - paid)
    }

    /**
     * 显示待支付金额：应付减去优惠券金额，最少为 0
     */
    fun waitPayShow(discount: DiscountData?, payable: String) {
        // For example payable "699.50" with a coupon of "50" gives "649.50"; a coupon of "800"
        // gives "0.00" rather than a negative amount.
        val due = payable.toDoubleOrNull() ?: 0.0
        val off = discount?.money?.toDoubleOrNull() ?: 0.0
        willPayPrice = String.format("%.2f", maxOf(0.0, due - off))
        // A null coupon leaves this label alone, so onActivityResult restores the count text
        // through initDiscoutnInfo.
        if (discount != null) binding.tvDiscountPrice.text = "优惠券：-¥${discount.money}"
        binding.tvWillPayPrice.text = "待支付：¥$willPayPrice"
        findViewById<TextView>(R.id.tv_will_pay_price_bottom).text = "¥$willPayPrice"
    }

    /**
     * 倒计时（分钟）：每分钟发出剩余分钟数，从 time-1 到 0
     */
    fun countDownOfMinute(time: Long): Observable<Long> =
        Observable.interval(0, 1, TimeUnit.MINUTES)
            .take(time)
            .map(CountDownOfMinuteMapper(time))
            .observeOn(AndroidSchedulers.mainThread())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // DiscountSelectActivity 返回选中的优惠券（空串为不使用）
        if (requestCode == 1 && resultCode == 100) {
            val json = data?.getStringExtra("discount")
            // A missing or empty extra clears the coupon; otherwise the JSON is parsed into
            // DiscountData.
            discount = if (json.isNullOrEmpty()) null
            else GsonUtils.fromJson<DiscountData>(json, DiscountDataTypeToken().type)
            if (discount == null) order?.let { initDiscoutnInfo(it) }
            waitPayShow(discount, currentPayable())
        }
    }

    /**
     * 支付成功后关闭
     */
    @Subscribe
    fun paySuccessRefresh(event: PaySuccessdEvent) {
        // Finishing here removes this confirmation screen once any payment succeeds.
        finish()
    }
}
