package com.drasarex.asset.ui.aboutme

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type
import kotlin.Pair

/**
 * Pairs the raw response with its parsed value, or with the raw text itself when a string is wanted.
 */
class ResponseParser<T, R>(
        private val isString: Boolean,
        private val token: Type
) : Function<String, Pair<String, T>> {
    /**
     * The raw string is always kept as the first value, even after parsing.
     */
    override fun apply(it: String): Pair<String, T> =
            if (!isString) {
                // token must describe T, because the parsed result is returned as T.
                Pair(it, GsonUtils.fromJson<T>(it, token))
            } else {
                // The raw text itself becomes the second value, with no parsing.
                Pair(it, it as T)
            }
}
