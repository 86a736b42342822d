/*
 * Opens the payment screen for a new order: the data callback of dispose routes to
 * PayPriceActivity with the returned order number and a fixed service-order type label.
 */
package com.drasarex.asset.popup

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity

internal val BuyOrderResultHandler: (String, Request<AddOrderResult>, Boolean) -> Unit = {
        _: String, result: Request<AddOrderResult>, _: Boolean ->
        result.dispose(data = {
            PayPriceActivity::class.route("goodSn" to it.ordersn, "type" to "服务订单")
        })
}
