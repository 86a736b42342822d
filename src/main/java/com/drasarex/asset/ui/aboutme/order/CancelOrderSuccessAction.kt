/*
 * Refreshes the order list after a cancellation: drops the order from the fragment's adapter,
 * handles an emptied list, sets isMySelf, and posts an OrderCancelEvent carrying the order number.
 */
package com.drasarex.asset.ui.aboutme.order

import com.drasarex.asset.bean.OrderCancelEvent
import org.greenrobot.eventbus.EventBus

internal class CancelOrderSuccessAction(
    private val handler: CancelOrderCallback
) : (String) -> Unit {
    override fun invoke(p1: String) {
        this.handler.fragment.orderListAdapter.removeItem(this.handler.order)
        // Removing the last order shows the empty state and turns off loading more.
        if (this.handler.fragment.orderListAdapter.datas.isNullOrEmpty()) {
            this.handler.fragment.mStatusManager.showEmptyStatus()
            this.handler.fragment.mSmartRefresh.setNoMoreData(true)
        }
        this.handler.fragment.isMySelf = true
        EventBus.getDefault().post(OrderCancelEvent(this.handler.order.order_sn))
    }

}
