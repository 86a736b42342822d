/*
 * Turns the raw response into a pair of that string and a value. When isString is set, the string
 * itself is cast to T. Otherwise Gson parses it with the given token type.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

//购买商品或服务
internal class BrandTransferActivityAddOrderPostParse<T, R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {
    override fun apply(response: String): Pair<String, T> {
        return if (isString) Pair<String, T>(response, response as T)
        else Pair<String, T>(
            response,
            GsonUtils.fromJson<T>(
                response,
                token as Type
            )
        )
    }
}
