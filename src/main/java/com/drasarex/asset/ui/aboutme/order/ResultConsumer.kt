/*
 * Forwards each pair of raw string and value to onResult, with false as the third argument.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer

class ResultConsumer<T>(private val onResult: (String, T, Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(data: Pair<String, T>) = onResult(data.first, data.second, false)
}
