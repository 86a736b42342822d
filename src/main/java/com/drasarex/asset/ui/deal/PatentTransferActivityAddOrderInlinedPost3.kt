/*
 * Turns a raw response string into a pair of the raw text and its value, parsed by Gson with the
 * given type unless isString is set.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type

internal class PatentTransferActivityAddOrderInlinedPost3<T>(private val isString: Boolean, private val token: Type) : Function<String, Pair<String, T>> {

    @Throws(Exception::class)
    override fun apply(it: String): Pair<String, T> {
        return if (!isString) it to GsonUtils.fromJson<T>(it,token) else it to (it as T)
    }
}
