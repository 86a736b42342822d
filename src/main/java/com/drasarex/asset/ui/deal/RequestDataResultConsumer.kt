/*
 * Passes each parsed pair to onResult as text and value, always with cache false.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

internal class RequestDataResultConsumer<T>(
    private val onResult: (String, T?, cache: Boolean) -> Unit
)
    : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) = onResult(pair.first, pair.second, false)
}
