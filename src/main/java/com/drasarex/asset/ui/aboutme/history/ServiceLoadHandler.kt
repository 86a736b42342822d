/*
 * Result callback for the service history load. It unpacks the Request through dispose, fills in
 * each item's goods_info, and reports the outcome to the fragment for its loadType.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.HistoryServiceBean
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.LoadType

internal class ServiceLoadHandler(
    private val fragment: BrowsingHistoryFragment,
    private val loadType: LoadType
) : (String, Request<List<HistoryServiceBean>>, Boolean) -> Unit {

    override fun invoke(
        source: String,
        data: Request<List<HistoryServiceBean>>,
        isCache: Boolean
    ) {
        // The first callback reports an error, and the second reports success with null data; the
        // trailing block receives the list.
        data.dispose({ fragment.onError(loadType) },
            { fragment.onSuccess(loadType, null) }) {

            // Copies goods_is_out and goods_id from each bean onto its goods_info, with goods_id
            // going into id, before the fragment gets the list.
            it.forEach { bean ->

                bean.goods_info.goods_is_out = bean.goods_is_out
                bean.goods_info.id = bean.goods_id
            }

            fragment.onSuccess(loadType, it)
        }
    }
}
