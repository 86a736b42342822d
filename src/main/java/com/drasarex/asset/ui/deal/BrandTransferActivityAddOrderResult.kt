/*
 * Result callback for the purchase request. It calls the Request's dispose with the success
 * handler as its data callback.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

//购买商品或服务
internal object BrandTransferActivityAddOrderResult :
    (String, Request<AddOrderResult>, Boolean) -> Unit {
    override fun invoke(url: String, request: Request<AddOrderResult>, online: Boolean) {
        request.dispose(data = BrandTransferActivityAddOrderSuccess)

    }

}
