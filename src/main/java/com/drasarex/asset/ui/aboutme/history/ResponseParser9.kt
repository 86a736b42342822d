/*
 * Turns a raw response string into a pair of the string and its value. Gson parses the value with
 * the given type unless isString is set, in which case the string is cast to T.
 */
package com.drasarex.asset.ui.aboutme.history

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
class ResponseParser9<T : Any, R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {

    override fun apply(it: String) = if (!isString) {
        it to GsonUtils.fromJson<T>(
            it,
            token
        )
    } else it to (it as T)
}
