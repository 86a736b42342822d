/*
 * Handles the cancel-order response by toasting any server message, then passing the response's
 * success method a CancelOrderSuccessAction that reads this callback's fragment and order.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.bean.Request

internal class CancelOrderCallback(
    internal val fragment: OrderListinnerFragment,
    internal val order: OrderData
) : (String, Request<String>, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        data: Request<String>,
        p3: Boolean
    ) {
        data.msg?.toast()
        data.success(CancelOrderSuccessAction(this))

    }

}
