/*
 * Reports a load error to the handler's fragment for the handler's load type.
 */
package com.drasarex.asset.ui.aboutme.history

internal class TrademarkOnError(
    private val handler: TrademarkLoadHandler
) : () -> Unit {

    override fun invoke() {

        handler.fragment.onError(handler.loadType)
    }
}
