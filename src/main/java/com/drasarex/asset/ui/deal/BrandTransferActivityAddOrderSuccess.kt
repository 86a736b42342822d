/*
 * After a successful order, looks up the router path registered for PayPriceActivity. It then
 * navigates there with the order number as goodSn and a fixed "商标转让" type label.
 */
package com.drasarex.asset.ui.deal

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity

//购买商品或服务
internal object BrandTransferActivityAddOrderSuccess : (AddOrderResult) -> Unit {
    override fun invoke(data: AddOrderResult) {
        val callback: NavigationCallback? = null
        try {
            // A missing mapping throws here. The catch below only prints the stack trace, so no
            // navigation happens.
            val path = RouterMap.MAP[PayPriceActivity::class.java.name]
                ?: throw Throwable("class " + PayPriceActivity::class.java.name + " has't ARouter")
            route(
                path, "goodSn" to data.ordersn, "type" to "商标转让",
                callback = callback, requestCode = -1
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
