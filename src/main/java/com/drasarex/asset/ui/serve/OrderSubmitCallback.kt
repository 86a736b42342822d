/*
 * Callback for the buy request: dispose passes the AddOrderResult data on to OrderPayCallback,
 * which then opens the payment screen.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request
import kotlin.jvm.internal.Lambda

internal object OrderSubmitCallback: Lambda<Unit>(3), Function3<String, Request<AddOrderResult>, Boolean, Unit> {

    override fun invoke(p1: String, p2: Request<AddOrderResult>, p3: Boolean) {
        p2.dispose(
            data = OrderPayCallback
        )
    }
}
