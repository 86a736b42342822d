/*
 * Reports a failed load to the fragment's onError with the callback's load type.
 */
package com.drasarex.asset.ui.aboutme.order

internal class HttpRequestErrorAction(
    private val callback: HttpRequestCallback
) : () -> Unit {
    override fun invoke() {
        this.callback.fragment.onError(callback.loadType)
    }
}
