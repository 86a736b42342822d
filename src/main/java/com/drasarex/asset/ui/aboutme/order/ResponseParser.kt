/*
 * An RxJava function that pairs the raw response string with its value: decoded by Gson with the
 * given type, or the string itself when isString is set.
 */
package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils

import io.reactivex.functions.Function

import java.lang.reflect.Type

class ResponseParser<T>(private val isString: Boolean, private val token: Type) : Function<String, Pair<String, T>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: String): Pair<String, T> =
        if (!isString) it to GsonUtils.fromJson<T>(it, token)
        else it to  it as T
}
