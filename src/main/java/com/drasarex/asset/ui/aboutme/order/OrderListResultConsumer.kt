/*
 * Unpacks a parsed raw-text/value pair into onResult, always passing false as its third argument.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer

internal class OrderListResultConsumer<T>(
    private val onResult: (String, T, Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(t: Pair<String, T>) {
        onResult(t.first, t.second, false)
    }

}
