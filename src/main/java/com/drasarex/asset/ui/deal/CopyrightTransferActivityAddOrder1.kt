package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

object CopyrightTransferActivityAddOrder1 : (String, Request<AddOrderResult>, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Request<AddOrderResult>, p3: Boolean) {
        // Passes the order result to dispose with the payment-page handler.
        p2.dispose(data = CopyrightTransferActivityAddOrder11)
    }
}
