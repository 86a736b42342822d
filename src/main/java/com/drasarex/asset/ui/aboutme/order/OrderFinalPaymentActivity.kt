/*
 * Shows one order by its order_sn and lets the user pay the balance, pick a coupon, and apply for
 * or cancel a refund. requestOrderDetail drives the state pages through sm and hands the response
 * to RequestOrderDetailHandler. checkinfo sets the title, the refund button and the pay bar, and
 * keeps payable. onActivityResult later uses payable with the chosen coupon to recompute
 * willPayPrice through waitPayShow. Most click handling lives in small handler classes that
 * receive this activity.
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
import com.drasarex.asset.bean.OrderDetail
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffData
import com.drasarex.asset.databinding.ActivityOrderFinalPaymentBinding
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.utils.formatPrice
import com.drasarex.asset.widget.base.BaseAssetActivity
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe

/** 订单详情请求回调（RequestOrderDetailHandler）在拆分出的状态回调里的名字 */
internal typealias OrderFinalPaymentActivityOrderDetail4 = RequestOrderDetailHandler

/**
 * 订单详情：商品、订单与支付信息，已付定金的订单在这里支付尾款，也可申请/取消退款
 */
@RouterAutoInject
@StartEvent
class OrderFinalPaymentActivity : BaseAssetActivity() {

    @JvmField
    var goodSn: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var staff_style = 0

    /** 0 可支付尾款，1 已付款（只看详情），2 其它状态（只看详情） */
    @JvmField
    var isShowBuy = 0

    /**
     * Assigned in onInitView; requestOrderDetail and its callbacks use it, so it must exist before
     * the first request.
     */
    lateinit var sm: StatusManager

    val binding by lazy { getDataBinding<ActivityOrderFinalPaymentBinding>(R.layout.activity_order_final_payment) }

    var order: Order? = null

    /** 商品详情（商标/专利/版权/服务） */
    var mGoodInfo: Any? = null

    var auction = 0

    /** 选中的优惠券，null 为不使用 */
    var discountSelected: DiscountData? = null

    /** 本次应付（已减优惠） */
    var willPayPrice = "0.00"

    private var payable = "0"

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        // The state pages cover llOrderFinalDefGroup, and the retry lambda repeats the detail
        // request.
        sm = DefPageUtils.getDefPage(DefPageType.DETAIL, this, binding.llOrderFinalDefGroup) { requestOrderDetail() }
        // The arrow's tag starts as the Boolean false before the explain click handler is
        // attached.
        binding.imgArrowsBottom.tag = false
    }

    override fun initListener() {
        binding.stvOrderDetail.setOnLeftClick { finish() }
        binding.llControlExplain.setOnClickListener(OrderFinalPaymentActivityControlClick(this, Ref.FloatRef()))
        findViewById<TextView>(R.id.tv_request_back_money).setOnClickListener(OrderFinalPaymentActivityInitListener1(this))
        findViewById<TextView>(R.id.tv_valid_copy).setOnClickListener(OrderFinalPaymentActivityInitListener2(this))
    }

    override fun initData() {
        requestOrderDetail()
    }

    private fun requestOrderDetail() {
        // A missing goodSn sends an empty order_sn. onEnd returns to content only if the page is
        // still loading, so an empty or error page set while handling the result stays visible.
        post<Request<Order>>(
            "api/order/detail",
            mutableMapOf("order_sn" to (goodSn ?: "")),
            LoadingType.NONE,
            lifecycle = lifecycle,
            onStart = { sm.showLoadingStatus() },
            onError = { sm.showErrorStatus() },
            onEnd = { if (sm.isLoadingStatus()) sm.showContextStatus() },
            onResult = RequestOrderDetailHandler(this, goodSn ?: "")
        )
    }

    /**
     * 按订单状态显示退款按钮和支付尾款栏
     */
    fun checkinfo(order: OrderDetail) {
        // Example: isShowBuy 0 and status 2 give the final-payment title, but if apply_refund is 1
        // the pay bar is still hidden.
        val canPay = isShowBuy == 0 && order.status == 2
        binding.stvOrderDetail.titleText = if (canPay) "支付尾款" else "订单详情"
        // The refund button shows for status 2 or 3, whatever isShowBuy is.
        findViewById<View>(R.id.tv_request_back_money).visibility =
            if (order.status == 2 || order.status == 3) View.VISIBLE else View.GONE
        binding.includeWorkerFinal.visibility =
            if (canPay && order.apply_refund != 1) View.VISIBLE else View.GONE
        // Kept so that a coupon chosen later can be applied to the same amount due.
        payable = order.payable
    }

    fun initOrderInfo(order: OrderDetail) {
        findViewById<TextView>(R.id.tv_orderState_finalPayment).text = "订单状态：${order.statuString}"
        findViewById<TextView>(R.id.tv_orderAllPrice_finalPay).text = "商品总额：¥${order.total}"
        findViewById<TextView>(R.id.tv_serverPrice_finalPay).text = "服务费：¥${order.service_money}"
        findViewById<TextView>(R.id.tv_shouldPrice_finalPayment).text = "应付总额：¥${order.all_money}"
        findViewById<TextView>(R.id.tv_payedPrice_finalPay).text = "已付款：¥${order.paid}"
        findViewById<TextView>(R.id.tv_willPay_finalPay).text = "待付款：¥${order.payable}"
        // An empty pay_date leaves the payment-time text as it was.
        if (order.pay_date.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_pay_info).text = "付款时间：${order.pay_date}"
        }
    }

    fun initDiscoutnInfo(order: Order) {
        val view = findViewById<TextView>(R.id.tv_discount_final_pay)
        val discounts = order.discounts.orEmpty()
        // 只有还要付款时才能选优惠券
        if (discounts.isEmpty() || binding.includeWorkerFinal.visibility != View.VISIBLE) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        // With a coupon chosen, this shows its amount; otherwise it shows the count of usable
        // coupons.
        view.text = discountSelected?.let { "优惠券：-¥${it.money}" } ?: "优惠券：${discounts.size}张可用"
        view.setOnClickListener(OrderFinalPaymentActivityInitDiscoutnInfo1(this, order))
    }

    fun initStaffInfo(staff: StaffData) {
        binding.imgShowFinal.setImageUrl(staff.avatar, true)
        binding.tvNameOrderFinal.text = staff.name
        binding.tvTitleOrderFinal.text = staff.post_name
        binding.tvInlineAskFinal.setOnClickListener(OrderFinalPaymentActivityStaffQqClick(staff))
        binding.tvCallPhoneFinal.setOnClickListener(OrderFinalPaymentActivityStaffPhoneClick(staff))
    }

    fun showOrderHeadInfo(img: String? = null, title: String, desc: String = "", price: String, foregift: String) {
        if (img != null) binding.imgOrderIcon.setImageUrl(img)
        binding.tvOrderNameFinalPayment.text = title
        binding.tvOrderExplainFinalPayment.text = desc
        binding.tvOrderPrice.formatPrice(price)
        binding.tvOrderPartPrice.text = "定金：¥$foregift"
    }

    /**
     * 显示待支付金额：应付减去优惠券金额，最少为 0；第一个 view 显示金额，第二个显示优惠
     */
    fun waitPayShow(views: Array<TextView>, discount: DiscountData?, payable: String) {
        val due = payable.toDoubleOrNull() ?: 0.0
        val off = discount?.money?.toDoubleOrNull() ?: 0.0
        // Example: payable 500 with a coupon of 50 gives 450.00, and a coupon of 600 gives 0.00;
        // an unparseable payable counts as 0.
        willPayPrice = String.format("%.2f", maxOf(0.0, due - off))
        // getOrNull lets callers pass fewer than two views.
        views.getOrNull(0)?.text = "¥$willPayPrice"
        views.getOrNull(1)?.text = if (discount == null) "" else "已优惠¥${discount.money}"
    }

    /**
     * 申请退款（isBackMoney 为 true）或取消退款申请（type=2）
     */
    fun backMoneyHandle(isBackMoney: Boolean) {
        val params = mutableMapOf("order_sn" to (goodSn ?: ""))
        if (!isBackMoney) {
            // Without type the request applies for a refund; type 2 cancels an existing
            // application.
            params["type"] = "2"
        }
        post<Request<String>>(
            "api/order/apply_refund",
            params,
            lifecycle = lifecycle,
            onResult = OrderFinalPaymentActivityBackMoneyHandleLambda1(this, isBackMoney, params)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // DiscountSelectActivity 返回选中的优惠券（空串为不使用）
        if (requestCode == 1 && resultCode == 100) {
            val json = data?.getStringExtra("discount")
            discountSelected = if (json.isNullOrEmpty()) null
            else GsonUtils.fromJson<DiscountData>(json, OrderFinalPaymentActivitySpecialFromJson1().type)
            // The label is refreshed first, then the amount due is recomputed from the payable
            // saved by checkinfo.
            order?.let { initDiscoutnInfo(it) }
            waitPayShow(
                arrayOf(findViewById(R.id.tv_will_pay_price_final_pay), findViewById(R.id.tv_low_price_order)),
                discountSelected,
                payable
            )
        }
    }

    /**
     * 支付成功后关闭
     */
    @Subscribe
    fun paySuccessRefresh(event: PaySuccessdEvent) {
        // The event's contents are not checked, so any payment success closes this screen.
        finish()
    }
}
