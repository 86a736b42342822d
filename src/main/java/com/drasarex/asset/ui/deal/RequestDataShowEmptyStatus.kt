/*
 * When invoked, shows the empty status through the sm of the outer handler's activity.
 */
package com.drasarex.asset.ui.deal

internal class RequestDataShowEmptyStatus(private val outer: RequestDataHandler) : () -> Unit {
    override fun invoke() {
        outer.activity.sm.showEmptyStatus()
    }
}
