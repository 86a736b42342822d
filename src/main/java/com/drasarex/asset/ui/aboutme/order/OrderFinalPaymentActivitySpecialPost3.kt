/*
 * RxJava mapper that pairs the raw response string with a value of type T. When isString is false,
 * it parses the string through Gson with token. Otherwise it casts the string itself to T.
 */
package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

/**
 * token 具体类型，供解析时使用
 * isString 是否 String 数据
 */
class OrderFinalPaymentActivitySpecialPost3<T, R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun apply(it: String): Pair<String, T> {
        return if (!isString) {
            it to GsonUtils.fromJson<T>(it, token)
        } else {
            // This unchecked cast holds only when T is String.
            it to (it as T)
        }
    }
}
