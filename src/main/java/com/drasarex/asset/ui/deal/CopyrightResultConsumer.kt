/*
 * Unpacks a (raw string, parsed value) pair and forwards both to onResult, always passing false as
 * the third argument.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer
import kotlin.Pair

class CopyrightResultConsumer<T>(
    private val onResult: (String, T, Boolean) -> Unit
) : Consumer<Pair<String, T>> {

    override fun accept(pair: Pair<String, T>) {
        onResult(pair.first, pair.second, false)
    }
}
