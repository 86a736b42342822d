/*
 * Applies a refund-toggle response. Any server msg is toasted. Inside the success block,
 * apply_refund flips, the order's row in the fragment's adapter is redrawn, isMySelf is set, and
 * an OrderInfoChangedEvent carrying order_sn is posted.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.bean.OrderInfoChangedEvent
import com.drasarex.asset.bean.Request
import org.greenrobot.eventbus.EventBus

internal class BackMoneyResultHandler(
    private val fragment: OrderListinnerFragment,
    private val order: OrderData
) : (String, Request<String>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<String>, nomore: Boolean) {
        val msg = data.msg
        if (msg != null) {
            toast(msg)
        }
        data.success {//申请成功 (申请退款-->取消申请退款)，刷新UI
            // Only 1 maps to 0; any other value, such as 0, becomes 1.
            order.apply_refund =if (order.apply_refund == 1) 0 else 1
            val index = fragment.orderListAdapter.datas.indexOf(order)
            // When the order is no longer in the adapter's list, the flag still flips, but there
            // is no redraw, flag or event.
            if (index != -1) {
                fragment.orderListAdapter.notifyItemChanged(index)
                fragment.isMySelf = true
                EventBus.getDefault().post(OrderInfoChangedEvent(order.order_sn))
            }
        }
    }

}
