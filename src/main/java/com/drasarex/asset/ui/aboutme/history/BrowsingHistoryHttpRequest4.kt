/*
 * Turns the result of a trademark browsing-history request into a call on the fragment, tagged
 * with the load type given at construction.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.HistoryTrademarkBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.LoadType

internal class BrowsingHistoryHttpRequest4(
    val fragment: BrowsingHistoryFragment,
    val loadType: LoadType
) : (String, Request<List<HistoryTrademarkBean>>, Boolean) -> Unit {
    override fun invoke(
        source: String,
        data: Request<List<HistoryTrademarkBean>>,
        flag: Boolean
    ) {
        // Of the three callbacks passed to dispose, the first reports an error, the second reports
        // success with null and the third hands over the received list.
        data.dispose({
            fragment.onError(loadType)
        }, {
            fragment.onSuccess(loadType, null)
        }, {
            fragment.onSuccess(loadType, it)
        })
    }
}
