package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

internal object InterBrandTransferActivityAddOrder1 : (String, Request<AddOrderResult>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<AddOrderResult>, isCache: Boolean) {

        // Only the success action is supplied, and source and isCache are ignored.
        data.dispose(data = InterBrandTransferActivityAddOrder11)
    }
}
