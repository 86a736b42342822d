/*
 * Forwards a parsed pair to onResult as url and result, always with isCache false.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

internal class PatentTransferActivityAddOrderInlinedPost4<T>(private val onResult: (url:String,result: T?, isCache: Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }
}
