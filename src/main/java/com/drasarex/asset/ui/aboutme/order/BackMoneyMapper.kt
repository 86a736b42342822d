package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**
 * The pair always carries the raw response first. With isString true, T must be String, because
 * the unchecked cast fails only later, where the value is used.
 */
internal class BackMoneyMapper<T, R>(private val isString: Boolean, private val token: Type) : Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        // When the raw string is wanted, it is passed through unparsed
        return if (isString) Pair(it, it as T) else Pair(it, GsonUtils.fromJson<T>(it, token))
    }
}
