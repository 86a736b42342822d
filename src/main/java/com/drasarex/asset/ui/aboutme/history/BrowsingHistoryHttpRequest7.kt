/*
 * Routes a patent browsing-history request result to the fragment in the same way as the trademark
 * callback, but first copies each item's goods_is_out flag onto its goods_info.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.HistoryPatentBeanBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.LoadType

internal class BrowsingHistoryHttpRequest7(
    val fragment: BrowsingHistoryFragment,
    val loadType: LoadType
) : (String, Request<List<HistoryPatentBeanBean>>, Boolean) -> Unit {

    override fun invoke(source: String, data: Request<List<HistoryPatentBeanBean>>, flag: Boolean) {
        data.dispose({
            fragment.onError(loadType)
        }, {
            fragment.onSuccess(loadType, null)
        }, {
            // The copy runs before onSuccess, so the fragment only ever receives items whose
            // goods_info already carries the item's own flag.
            it.forEach {
                it.goods_info.goods_is_out = it.goods_is_out
            }
            fragment.onSuccess(loadType, it)
        })
    }
}
