/*
 * Consumer that unpacks a response-id/data pair and passes both to onResult, always flagging the
 * result as not from cache.
 */
package com.drasarex.asset.ui.feedback

import io.reactivex.functions.Consumer

class FeedBackEvaluateResultConsumer<T>(
    private val onResult : (responseId:String, data :T, isCache: Boolean) -> Unit
) : Consumer<Pair<String, T>> {
    override fun accept(t: Pair<String, T>) {
        onResult.invoke(t.first,t.second, false)
    }

}
