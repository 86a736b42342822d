/*
 * Handles the result of an order-detail request for PayPriceActivity. On success it passes the
 * order to the activity's setters, stores it in activity.order and fills the detail TextViews. It
 * then starts a minute countdown that closes the page when it reaches zero. Error and empty
 * results go to status objects built on the activity. Each call also sets the buy button's
 * listener, which reads the activity's payment, price, discount and auction at click time and
 * routes to PayTypeSelectActivity.
 */
package com.drasarex.asset.ui.aboutme.order

import android.widget.TextView

import com.wellanix.framework.util.bindingLifecycle
import com.drasarex.asset.R
import com.drasarex.asset.bean.Order
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.formatPrice
import com.drasarex.asset.utils.formatPriceOfLogogram

/**
 * Acts as a function value taking a source, the request result and a changed flag. Only the
 * request is read.
 */
class OrderDetailHandler(
        private val activity: PayPriceActivity,
        private val goodSn: String
) : (String, Request<Order>, Boolean) -> Unit {

    override fun invoke(source: String, data: Request<Order>, changed: Boolean) {

        data.dispose(RequestOrderDetail4ErrorStatus(activity), RequestOrderDetail4EmptyStatus(activity), {
            // init binding data
            activity.initOrderData(it)
            activity.initDiscoutnInfo(it)
            it.staff?.let { activity.initstaffData(it) }
            activity.setAllMoney(it.order.all_money)
            activity.setForegift(it.order.foregift)
            activity.setAuction(it.order.auction)
            activity.waitPayShow(activity.discount, it.order.payable)
            activity.order = it

            val order = it.order

            activity.findViewById<TextView>(R.id.tv_order_info_value).text = order.lines_name
            activity.findViewById<TextView>(R.id.tv_price).formatPriceOfLogogram(order.total)

            // Shows only the part of the deposit before the first dot, so "500.00" splits into
            // ["500", "00"] and is shown as 定金: 500.
            val list = order.foregift.split(".")
            activity.findViewById<TextView>(R.id.tv_bef_price_value).text = "定金: ${if (list.isEmpty()) order.foregift else list[0]}"
            activity.findViewById<TextView>(R.id.tv_order_all_price).formatPrice(order.total)
            activity.findViewById<TextView>(R.id.tv_order_pay_price_num).text = order.number_2
            activity.findViewById<TextView>(R.id.tv_service_price).formatPrice(order.service_money)
            activity.findViewById<TextView>(R.id.tv_should_price).formatPrice(order.all_money)
            activity.findViewById<TextView>(R.id.tv_payed_price).formatPrice(order.paid)
            activity.findViewById<TextView>(R.id.tv_order_state).text = order.statuString  //状态
            activity.findViewById<TextView>(R.id.tv_order_num).text = order.order_sn  //订单编号
            activity.findViewById<TextView>(R.id.tv_order_time).text = order.pat_date
            activity.binding.time = "剩余--小时--分钟"

            // A non-positive live_time leaves the placeholder text and starts no countdown.
            // Otherwise live_time / 60 is passed, so 7250 becomes 120.
            if (order.live_time <= 0) {
                return@dispose
            }
            // countdown in minutes; the page closes when it reaches zero
            activity.countDownOfMinute(order.live_time / 60).bindingLifecycle(activity).subscribe {
                if (it == 0L) activity.finish()
                // day holds whole hours and hour holds the leftover minutes, so a value of 125 is
                // shown as 2小时5分钟.
                val day = it / 60
                val hour = it % 60
                activity.binding.time = "剩余:$day" + "小时" + hour + "分钟"

            }
        })
        activity.findViewById<TextView>(R.id.tv_now_buy).setOnClickListener {
            val pairs = arrayOf(
                    "orderSn" to goodSn,
                    "payment" to activity.payment,
                    "parice" to activity.willPayPrice,
                    "discount" to activity.discount?.code,
                    "auction" to activity.auction
            )
            try {
                // If the class has no route entry, this throws. The catch only prints the stack
                // trace, so the tap has no visible effect.
                val path = RouterMap.MAP[PayTypeSelectActivity::class.java.name]
                        ?: throw Throwable("class " + PayTypeSelectActivity::class.java.name + " has't ARouter")
                route(path, *pairs, requestCode = -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
