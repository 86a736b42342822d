/*
 * Unpacks each successful (url, data) pair and passes it to onResult, always with isRepeat set to
 * false.
 */
package com.drasarex.asset.ui.aboutme.history

import io.reactivex.functions.Consumer

/**
 * 订阅的成功回调函数。
 */
class PostResultConsumer<T>(private val onResult: (url: String, data: T, isRepeat: Boolean) -> Unit) :
    Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        val (url, data) = pair
        onResult.invoke(url, data, false)
    }
}
