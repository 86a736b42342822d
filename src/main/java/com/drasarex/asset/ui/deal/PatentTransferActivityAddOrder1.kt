/*
 * Handles the add-order response: when dispose yields a result, it opens PayPriceActivity with
 * that order's ordersn as "goodSn" and a fixed type label.
 */
package com.drasarex.asset.ui.deal

import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.order.PayPriceActivity

internal object PatentTransferActivityAddOrder1: (String, Request<AddOrderResult>, Boolean)->Unit{
    override fun invoke(source:String,data: Request<AddOrderResult>, isCache: Boolean) {
        //在result里面处理 好result做参数传到支付界面
        data.dispose {
            route(PayPriceActivity::class.java, Pair("goodSn", it.ordersn), Pair("type", "专利转让"))
        }
    }
}
