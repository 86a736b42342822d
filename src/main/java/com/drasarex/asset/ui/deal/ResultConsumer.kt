/*
 * RxJava Consumer that unpacks the pair into onResult, always passing false as the third argument.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

class ResultConsumer<T>(
    private val onResult: (String, T, Boolean) -> Unit
) :
    Consumer<Pair<String, T>> {
    override fun accept(it: Pair<String, T>) {
        onResult(it.first, it.second, false)
    }
}
