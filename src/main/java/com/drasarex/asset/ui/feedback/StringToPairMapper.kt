/*
 * Pairs each raw response string with a value. The value is decoded by Gson against the given type
 * or, when isString is set, is the string itself cast unchecked.
 */
package com.drasarex.asset.ui.feedback

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

internal class StringToPairMapper<T,R>(private val isString: Boolean, private val token:Type): Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        return if (!isString) {
            Pair(it,GsonUtils.fromJson(it, token))
        }else
            Pair(it, it as T)
    }
}
