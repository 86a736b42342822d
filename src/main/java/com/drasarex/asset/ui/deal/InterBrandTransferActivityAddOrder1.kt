package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

private object InterBrandTransferActivityAddOrder1 : (String, Request<AddOrderResult>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<AddOrderResult>, isCache: Boolean) {

        // Only onSuccess is supplied, and source and isCache are ignored.
        data.dispose(onSuccess = InterBrandTransferActivityAddOrder11)
    }
}
