/*
 * RxJava Function that pairs the raw string with its parsed form. With isString set, the string
 * itself is cast to T; otherwise Gson parses it with token.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class ResponseParser<T, R>(
    private val isString: Boolean,
    private val token: Type
) :
    Function<String, Pair<String, T>> {
    override fun apply(it: String) =
        if (isString) it to it as T else
            it to GsonUtils.fromJson<T>(it, token)
}
