/*
 * RxJava success consumer that forwards the raw string and parsed value of each pair to onResult,
 * always with false as the third argument.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

class `PatentTransferActivity$requestData$$inlined$post$4`<T>(private val onResult: (String?, T?, Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }
}
