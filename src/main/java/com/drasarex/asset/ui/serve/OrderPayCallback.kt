/*
 * Receives the result of a submitted order and opens PayPriceActivity through ARouter, passing the
 * order number as goodSn and the order type. The path is looked up in RouterMap by class name. A
 * missing entry throws, and the throw is caught and printed, so the navigation then does nothing.
 */
package com.drasarex.asset.ui.serve

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity
import kotlin.jvm.internal.Lambda

internal object OrderPayCallback: Lambda<Unit>(1), Function1<AddOrderResult, Unit> {

    override fun invoke(it: AddOrderResult) {
        val params = arrayOf<Pair<String, Any?>>(
            "goodSn" to it.ordersn,
            "type" to "服务订单"
        )
        val callback: NavigationCallback? = null
        // The postcard is passed through unchanged, and requestCode -1 starts the activity without
        // waiting for a result.
        val init: (Postcard) -> Postcard = { postcard -> postcard }
        try {
            // ARouter path registered for the target activity
            val path = RouterMap.MAP[PayPriceActivity::class.java.name]
                ?: throw Throwable("class " + PayPriceActivity::class.java.name + " has't ARouter")
            route(path, *params, callback = callback, requestCode = -1, function = init)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
