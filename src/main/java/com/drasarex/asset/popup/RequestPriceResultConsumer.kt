/*
 * Forwards each mapped pair to onResult as source text and value, always passing false as the
 * third flag.
 */
package com.drasarex.asset.popup

import io.reactivex.functions.Consumer

internal class RequestPriceResultConsumer<T>(
    private val onResult: ((String, T, Boolean) -> Unit)
) : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        onResult.invoke(pair.first, pair.second, false)
    }
}
