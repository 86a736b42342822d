/*
 * Turns a raw string into a pair of that string and a value. The value is parsed by Gson with
 * token, or is the string itself cast to T when isString is true.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

internal class RequestDataParser<T>(
    private val isString: Boolean,
    private val token: Type
)
    : Function<String, Pair<String, T>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: String): Pair<String, T> = if (!isString)
            it to GsonUtils.fromJson<T>(it, token)
        else it to it as T
}
