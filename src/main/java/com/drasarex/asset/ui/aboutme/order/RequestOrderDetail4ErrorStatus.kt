/*
 * Callback that, when invoked, calls showErrorStatus on the activity's sm.
 */
package com.drasarex.asset.ui.aboutme.order

internal class RequestOrderDetail4ErrorStatus(private val activity: PayPriceActivity) : () -> Unit {
    override fun invoke() {
        activity.sm.showErrorStatus()
    }
}
