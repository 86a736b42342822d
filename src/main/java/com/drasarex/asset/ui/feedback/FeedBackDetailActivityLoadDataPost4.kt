/*
 * Rx consumer that unpacks a source and value pair and passes both to the result callback, always
 * with isCache false.
 */
package com.drasarex.asset.ui.feedback

import io.reactivex.functions.Consumer

class FeedBackDetailActivityLoadDataPost4<T>(
    private val onResult: (source: String, data: T, isCache: Boolean) -> Unit
) : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        onResult(pair.first, pair.second, false)
    }
}
