package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.HistoryTrademarkBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.LoadType

/**
 * Passes a trademark history response to the fragment for one loadType: an error code reports an
 * error, success without a list reports an empty page, a list goes through [TrademarkOnSuccess].
 */
internal class TrademarkLoadHandler(
    val fragment: BrowsingHistoryFragment,
    val loadType: LoadType
) : (String, Request<List<HistoryTrademarkBean>>, Boolean) -> Unit {

    override fun invoke(source: String, data: Request<List<HistoryTrademarkBean>>, isCache: Boolean) {
        data.dispose(TrademarkOnError(this), TrademarkOnEnd(this), TrademarkOnSuccess(this))
    }
}
