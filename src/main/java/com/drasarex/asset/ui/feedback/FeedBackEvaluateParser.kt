/*
 * Turns a raw response string into a pair of that string and a value. When isString is false, Gson
 * parses the string into the token's type; otherwise the string itself is cast to T.
 */
package com.drasarex.asset.ui.feedback

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class FeedBackEvaluateParser<T, R>(private val isString: Boolean, private val token: Type) :
    Function<String, Pair<String, T>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: String): Pair<String, T> {
        return if (!isString) it to (GsonUtils.fromJson(
            it,
            token
        ) as T) else it to (it as T)
    }
}
