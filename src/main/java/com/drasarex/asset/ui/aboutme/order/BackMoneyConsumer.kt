/*
 * Forwards each mapped pair to onResult as key and value, always passing nomore as false.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer

internal class BackMoneyConsumer<T>(private val onResult: (k: String, v: T, nomore: Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }

}
