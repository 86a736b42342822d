/*
 * Forwards a received order list to the fragment's onSuccess, tagged with the owning callback's
 * load type.
 */
package com.drasarex.asset.ui.aboutme.order

import com.drasarex.asset.bean.OrderData

internal class HttpRequestDataHandler(
    private val callback: HttpRequestCallback
) : (List<OrderData>) -> Unit {
    override fun invoke(
        it: List<OrderData>
    ) {
        this.callback.fragment.onSuccess(callback.loadType, it)
    }

}
