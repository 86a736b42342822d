/*
 * Forwards each parsed pair to onResult as source and data, always marking the result as not
 * cached.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

class InterBrandTransferActivityAddOrderPost4<T>(private val onResult: (String, T?, isCache: Boolean) -> Unit)
    : Consumer<Pair<String,T>> {
    override fun accept(pair: Pair<String, T>) {
        onResult(pair.first, pair.second, false)
    }
}
