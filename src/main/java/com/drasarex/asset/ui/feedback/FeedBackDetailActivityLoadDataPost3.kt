/*
 * Rx mapping step that pairs the raw response string with its value. When isString is set the
 * string itself is cast to T; otherwise Gson parses it with the given Type.
 */
package com.drasarex.asset.ui.feedback

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class FeedBackDetailActivityLoadDataPost3<T, R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        return if (isString) {
            // The cast is unchecked under erasure, so a wrong T fails only where the value is
            // used.
            @Suppress("UNCHECKED_CAST")
            it as T
        } else {
            GsonUtils.fromJson<T>(it, token)
        }.let { data -> it to data }
    }
}
