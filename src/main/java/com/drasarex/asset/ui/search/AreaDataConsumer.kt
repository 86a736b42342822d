/*
 * Unpacks each emitted pair into the result callback and always passes false as the Boolean flag.
 */
package com.drasarex.asset.ui.search

import io.reactivex.functions.Consumer

/**
 * 1.拆分的数据消费者
 */
private class AreaDataConsumer<T>(private val onResult: (String, T, Boolean) -> Unit) : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) = onResult(pair.first, pair.second, false)
}
