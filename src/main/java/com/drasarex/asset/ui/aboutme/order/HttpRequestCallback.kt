/*
 * Handles the order-list response by giving Request.dispose three handlers, each holding this
 * callback: they call the fragment's onError, onSuccess with null, and onSuccess with the order
 * list, all passing loadType.
 */
package com.drasarex.asset.ui.aboutme.order

import com.drasarex.asset.bean.OrderData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.LoadType

// --------------- call back ----------------
internal class HttpRequestCallback(
    internal val fragment: OrderListinnerFragment,
    internal val loadType: LoadType
) : (String, Request<List<OrderData>>, Boolean) -> Unit {
    override fun invoke(
        p1: String,
        data: Request<List<OrderData>>,
        p3: Boolean
    ) {
        data.dispose(HttpRequestErrorAction(this),
            HttpRequestSuccessAction(this),
            HttpRequestDataHandler(this))



    }

}
