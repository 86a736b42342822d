/*
 * Reports success with no data to the handler's fragment for the handler's load type.
 */
package com.drasarex.asset.ui.aboutme.history

internal class TrademarkOnEnd(
    private val handler: TrademarkLoadHandler
) : () -> Unit {

    override fun invoke() {

        handler.fragment.onSuccess(handler.loadType, null)
    }
}
