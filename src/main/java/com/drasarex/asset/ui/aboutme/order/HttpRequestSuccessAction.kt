/*
 * Reports a load to the fragment's onSuccess with the load type and no list.
 */
package com.drasarex.asset.ui.aboutme.order

internal class HttpRequestSuccessAction(
    private val callback: HttpRequestCallback
) : () -> Unit {
    override fun invoke() {
        this.callback.fragment.onSuccess(callback.loadType, null)
    }

}
