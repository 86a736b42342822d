/*
 * Pairs the raw response string with its parsed value. Gson parses the string with the given type,
 * or the string itself is used when isString is set.
 */
package com.drasarex.asset.ui.serve

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import java.lang.reflect.Type

internal class ResponseMapper<T, R>(
        private val isString: Boolean,
        private val token: Type
) : io.reactivex.functions.Function<String, Pair<String, T>> {
    override fun apply(it: String) = if (!isString) Pair(it, GsonUtils.fromJson<T>(it, token)) else Pair(it, it as T)
}
