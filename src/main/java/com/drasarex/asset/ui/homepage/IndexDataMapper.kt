/*
 * Turns the raw response string into a pair of that string and a typed value, so later steps keep
 * the original text.
 */
package com.drasarex.asset.ui.homepage

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

class IndexDataMapper<T, R>(
        private val isString: Boolean, private val token: Type) :Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        // Gson parses with token, and the result is cast to T without a check. When isString is
        // true, T must be String, or the cast fails later at the point of use.
        if (!isString) {
            return it to (GsonUtils.fromJson(it, token) as T)
        } else {
            return it to (it as T)
        }
    }

}
