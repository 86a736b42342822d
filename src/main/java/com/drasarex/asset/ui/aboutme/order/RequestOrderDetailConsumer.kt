/*
 * Rx success step that forwards the raw string and its parsed value to onResult, always with false
 * as the flag.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer

class RequestOrderDetailConsumer<T>(private val onResult: (String, T?, Boolean) -> Unit) : Consumer<Pair<String, T>> {
    @Throws(Exception::class)
    override fun accept(result: Pair<String, T>) {
        onResult.invoke(result.first, result.second, false)
    }
}
