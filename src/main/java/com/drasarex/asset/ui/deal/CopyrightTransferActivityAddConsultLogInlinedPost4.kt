/*
 * RxJava consumer that unpacks a (raw text, parsed data) pair into onResult, always passing false
 * as the cache flag.
 */
package com.drasarex.asset.ui.deal

import io.reactivex.functions.Consumer

class CopyrightTransferActivityAddConsultLogInlinedPost4<T>(private val onResult: ((source: String, data: T, comeFromCache: Boolean) -> Unit)) : Consumer<Pair<String, T>> {
    override fun accept(t: Pair<String, T>) {
        onResult(t.first, t.second, false)
    }
}
