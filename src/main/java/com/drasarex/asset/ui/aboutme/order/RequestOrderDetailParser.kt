/*
 * Turns a raw response string into a pair of that string and its value of type T.
 */
package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class RequestOrderDetailParser<T, R>(private val isString : Boolean,  private val token: Type) :
    Function<String, Pair<String, T>> {

    @Throws(Exception::class)
    override fun apply(result: String): Pair<String, T> {
        // With isString false, Gson parses the string by token. With isString true, the string
        // itself is cast to T without a check, so T must then be String.
        return if (!isString) {
            // 解析json
            val response = GsonUtils.fromJson<T>(result, token)
            result to response
        } else {
            result to result as T
        }
    }
}
