/*
 * Success callback for the trademark history load. It copies each bean's goods_id and goods_is_out
 * into its goods_info, then passes the whole list to the handler's fragment.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.HistoryTrademarkBean

internal class TrademarkOnSuccess(
    private val handler: TrademarkLoadHandler
) : (List<HistoryTrademarkBean>) -> Unit {

    override fun invoke(it: List<HistoryTrademarkBean>) {

        it.forEach { bean ->

            bean.goods_info.goods_id = bean.goods_id
            bean.goods_info.goods_is_out = bean.goods_is_out
        }

        handler.fragment.onSuccess(handler.loadType, it)
    }
}
