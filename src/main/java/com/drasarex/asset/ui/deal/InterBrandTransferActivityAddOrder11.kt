/*
 * On a successful add-order response, opens PayPriceActivity with the returned order number as
 * goodSn and a fixed trademark-transfer type.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity

internal object InterBrandTransferActivityAddOrder11 :(AddOrderResult) -> Unit{
    override fun invoke(it: AddOrderResult) {
        route<PayPriceActivity>("goodSn" to it.ordersn, "type" to "商标转让")
    }
}
