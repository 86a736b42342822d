/*
 * Dispatches a click on an order's action button by its exact label text sTags. The two payment
 * labels navigate through ARouter to PayPriceActivity or OrderFinalPaymentActivity, carrying the
 * order's sn, type and staff_style. The cancel, refund, shipping and receipt labels hand the order
 * to the fragment, paperSendInfo or showInfo.
 */
package com.drasarex.asset.ui.aboutme.order

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route

internal class HandTagClickListener(
    private val sTags: String,
    private val fragment: OrderListinnerFragment,
    private val group: LinearLayout,
    private val item: OrderData
) : View.OnClickListener {

    override fun onClick(v: View?) {

        fun toOrderFinalPayment() {
            // The type argument comes from fragment.judeType(item), so both payment screens
            // receive the same three route arguments.
            val pairs = arrayOf(
                "goodSn" to item.order_sn,
                "type" to fragment.judeType(item),
                "staff_style" to item.staff_style
            )
            val callback: NavigationCallback? = null
            // The route path is looked up in RouterMap.MAP by the activity's class name. A missing
            // entry throws, and the catch only prints the trace, so the click then does nothing
            // visible.
            try {
                val path = RouterMap.MAP[OrderFinalPaymentActivity::class.java.name]
                    ?: throw Throwable("class " + OrderFinalPaymentActivity::class.java.name + " has't ARouter")
                route(path, *pairs, callback = callback, requestCode = -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        fun toPayPrice() {
            val pairs = arrayOf(
                "goodSn" to item.order_sn,
                "type" to fragment.judeType(item),
                "staff_style" to item.staff_style
            )
            val callback: NavigationCallback? = null
            try {
                val path = RouterMap.MAP[PayPriceActivity::class.java.name]
                    ?: throw Throwable("class " + PayPriceActivity::class.java.name + " has't ARouter")
                route(path, *pairs, callback = callback, requestCode = -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Labels must match exactly; any other text falls to the empty else branch and does
        // nothing.
        when (sTags) {
            "立即支付" -> {
                toPayPrice()
            }
            "支付尾款" -> {
                toOrderFinalPayment()
            }
            "取消订单" -> {
                fragment.cancelOrder(
                    order = item
                )
            }
            "证书快递" -> {
                // 快递寄送信息
                paperSendInfo(item.order_sn, fragment.context!!, fragment.lifecycle)
            }
            "取消申请退款" -> {
                // Both refund labels make the same call, so backMoneyHandle receives only the
                // order and never the label.
                fragment.backMoneyHandle(item)
            }
            "申请退款" -> {
                fragment.backMoneyHandle(item)
            }
            "回执信息" -> {
                showInfo(item.order_sn, fragment.activity as Context)
            }
            else -> {
            }
        }
    }

}
