/*
 * Splits each (raw string, parsed value) pair and forwards both to onResult, always with false as
 * the flag.
 */
package com.drasarex.asset.ui.aboutme.contract

import io.reactivex.functions.Consumer

class OperationSignContractConsumer<T>(private val onResult: (p1: String, p2: T, p3: Boolean) -> Unit):Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        onResult.invoke(pair.first,pair.second,false);
    }
}
