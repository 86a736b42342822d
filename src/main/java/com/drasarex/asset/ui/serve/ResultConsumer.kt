/*
 * Passes the raw string and parsed value of a successful result to the callback, always with false
 * as the third argument.
 */
package com.drasarex.asset.ui.serve

import io.reactivex.functions.Consumer

internal class ResultConsumer<T>(
        private val onResult: (String, T, Boolean) -> Unit
) : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        onResult(pair.first, pair.second, false)
    }
}
