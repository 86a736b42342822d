/*
 * Turns a response string into a pair of the raw text and its value, parsing it with Gson against
 * token unless isString is set.
 */
package com.drasarex.asset.popup

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

internal class RequestPriceMapper<T, R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        return it to if (!isString) {
            GsonUtils.fromJson(it, token)
        } else it as T
    }
}
