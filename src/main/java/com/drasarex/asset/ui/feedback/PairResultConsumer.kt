/*
 * Unpacks each mapped pair into onResult and always passes false as the third, isCache, argument.
 */
package com.drasarex.asset.ui.feedback

import io.reactivex.functions.Consumer

internal class PairResultConsumer<T>(private val onResult: (String,T,Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>?) {
        onResult(it!!.first,it.second,false)
    }
}
