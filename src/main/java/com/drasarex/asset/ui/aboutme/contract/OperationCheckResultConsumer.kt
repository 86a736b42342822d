package com.drasarex.asset.ui.aboutme.contract

import io.reactivex.functions.Consumer

/**
 * RxJava result consumer for [ContractFragment.operationCheckContract].
 *
 * Forwards the parsed (rawJson, result) pair to [onResult] with the
 * isCache flag set to `false`.
 */
class OperationCheckResultConsumer<T>(
    private val onResult: (String, T, Boolean) -> Unit
) : Consumer<Pair<String, T>> {
    override fun accept(pair: Pair<String, T>) {
        // Results here are never treated as cached: isCache is always passed as false.
        onResult(pair.first, pair.second, false)
    }
}
