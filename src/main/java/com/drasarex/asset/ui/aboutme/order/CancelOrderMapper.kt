package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**
 * The raw string stays first in the pair. When isString is true, T has to be String, because the
 * unchecked cast is not checked here.
 */
internal class CancelOrderMapper<T, R>(private val isString: Boolean, private val token: Type) : Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        // When the raw string is wanted, it is passed through unparsed
        return if (isString)  Pair(it, it as T) else Pair(it, GsonUtils.fromJson<T>(it, token))
    }
}
