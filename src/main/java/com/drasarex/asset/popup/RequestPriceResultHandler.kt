/*
 * Shows a fetched service price on the popup's confirm text; its signature matches the onResult
 * callback that RequestPriceResultConsumer invokes.
 */
package com.drasarex.asset.popup

import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.servicePrice

internal class RequestPriceResultHandler(
    private val popup: ServiceDetailSelectPopup
) : Function3<String, Request<servicePrice>, Boolean, Unit> {
    override fun invoke(
        source: String,
        data: Request<servicePrice>,
        noNetwork: Boolean
    ) {
        data.dispose {
            // For example, a price of 99 shows as "¥ 99 确定".
            popup.confimTv.text = "¥ ${it.price} 确定"
        }
    }
}
