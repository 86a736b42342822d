/*
 * When invoked, shows the error status through the sm of the outer handler's activity.
 */
package com.drasarex.asset.ui.deal

internal class RequestDataShowErrorStatus(private val outer: RequestDataHandler) : () -> Unit {
    override fun invoke() {
        outer.activity.sm.showErrorStatus()
    }
}
