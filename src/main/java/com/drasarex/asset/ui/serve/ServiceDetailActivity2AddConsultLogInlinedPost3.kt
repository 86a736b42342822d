/*
 * Pairs a raw response string with its value typed as T.
 */
package com.drasarex.asset.ui.serve

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

class ServiceDetailActivity2AddConsultLogInlinedPost3<T,R>(private val isString:Boolean,private val token: Type) : Function<String, Pair<String, T>> {
    /**
     * With isString the text itself is cast to T; otherwise Gson parses it using token.
     */
    override fun apply(it: String) = if (isString) it to it as T else it to GsonUtils.fromJson<T>(it, token)

}
