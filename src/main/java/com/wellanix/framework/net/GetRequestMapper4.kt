/*
 * Pairs each raw response string with its value, parsed by Gson against token unless isString is
 * set.
 */
package com.wellanix.framework.net

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class GetRequestMapper4<T, R>(private val isString: Boolean, private val token: Type) :
    Function<String, Pair<String, T?>> {
    override fun apply(it: String): Pair<String, T?> {
        return if (!isString) {
            Pair(it, GsonUtils.fromJson<T>(it, token))
        } else {
            // The cast is unchecked because of erasure, so nothing is converted here.
            Pair(it, it as T?)
        }
    }
}
