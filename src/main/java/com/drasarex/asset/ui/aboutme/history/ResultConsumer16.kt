/*
 * Passes each parsed pair on to onResult as source and data, with isCache always set to false.
 */
package com.drasarex.asset.ui.aboutme.history

import io.reactivex.functions.Consumer

class ResultConsumer16<T : Any>(
    private val onResult: (source: String, data: T, isCache: Boolean) -> Unit
) : Consumer<Pair<String, T>> {

    override fun accept(it: Pair<String, T>) = onResult(it.first, it.second, false)
}
