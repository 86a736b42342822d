/*
 * Splits each emitted pair into the raw source string and the parsed data, and passes both to
 * onResult with isFromCache set to false.
 */
package com.drasarex.asset.ui.homepage

import io.reactivex.functions.Consumer

class RedGiftsConsumer<T>(
        private val onResult: (source: String, data: T, isFromCache: Boolean) -> Unit) :Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }

}
