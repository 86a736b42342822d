/*
 * Rx mapping step that pairs the raw response text with its value: when isString is false it
 * parses with Gson using the supplied token, otherwise it casts the string itself to T.
 */
package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**根据泛型T，自动解析string到 Request<T> 或者T*/
internal class OrderListParser<T, R>(
    private val isString: Boolean,
    private val token: Type) : Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        return if (!isString) {//如果是需要解析为String，明显的没有意义，所以我们不管
            @Suppress("UNCHECKED_CAST")
            it to GsonUtils.fromJson<T>(it, token)
        } else {
            it to it as T
        }
    }

}
