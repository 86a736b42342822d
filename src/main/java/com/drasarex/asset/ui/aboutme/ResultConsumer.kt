/*
 * Unpacks a raw-text and value pair into the result callback, always passing false as the flag.
 */
package com.drasarex.asset.ui.aboutme

import io.reactivex.functions.Consumer
import kotlin.Pair

class ResultConsumer<T>(
        private val onResult: (String, T, Boolean) -> Unit
) : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        onResult(pair.first, pair.second, false)
    }
}
