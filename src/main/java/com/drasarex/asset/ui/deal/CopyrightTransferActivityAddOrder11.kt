/*
 * Navigates to PayPriceActivity for a newly created order, sending the order's ordersn as "goodSn"
 * and a fixed "type" label.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity

object CopyrightTransferActivityAddOrder11 : (AddOrderResult) -> Unit {
    override fun invoke(it: AddOrderResult) {
        try {
            // A missing map entry throws; the catch below only prints it, so no navigation happens
            // and the caller sees nothing.
            val path = RouterMap.MAP[PayPriceActivity::class.java.name]
                ?: throw Throwable("class " + PayPriceActivity::class.java.name + " has't ARouter")
            route(path, "goodSn" to it.ordersn, "type" to "版权交易", callback = null, requestCode = -1)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
