/*
 * Passes each mapped pair to onResult as key and value, with nomore fixed at false.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer

internal class CancelOrderConsumer<T>(private val onResult: (k: String, v: T, nomore: Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }

}
