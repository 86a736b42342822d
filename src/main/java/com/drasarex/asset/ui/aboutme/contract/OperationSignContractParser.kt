/*
 * Pairs the raw response string with a typed value. Gson parses it against token, or, when
 * isString is true, the string is cast unchecked to T, so T must then be String.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

class OperationSignContractParser<T>(private val isString:Boolean,private val token:Type): Function<String, Pair<String, T>> {
    override fun apply(it: String): Pair<String, T> {
        return if(!isString) {
            Pair(it, GsonUtils.fromJson<T>(it, token))
        } else{
            Pair(it, it as Any as T)
        }
    }

}
