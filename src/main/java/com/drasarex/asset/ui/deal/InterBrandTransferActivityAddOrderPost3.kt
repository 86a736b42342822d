/*
 * Pairs the raw response text with its value. When isString is set, the value is the text cast to
 * T; otherwise Gson parses it using token.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class InterBrandTransferActivityAddOrderPost3<T, R>(
        private val isString: Boolean,
        private val token: Type)
    : Function<String ,Pair<String,T>> {
    override fun apply(it: String)= if (isString) it to it as T else
        it to GsonUtils.fromJson<T>(it, token)
}
