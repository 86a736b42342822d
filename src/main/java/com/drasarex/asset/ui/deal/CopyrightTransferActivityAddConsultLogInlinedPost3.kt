/*
 * RxJava map step pairing the raw response text with its parsed value: Gson parses it against
 * token unless isString is set, in which case the text itself is cast to T.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

class CopyrightTransferActivityAddConsultLogInlinedPost3<T,R>(
    private val isString: Boolean,
    private val token: Type
) : Function<String, Pair<String, T>> {
    override fun apply(t: String): Pair<String, T> {
        return if (!isString) {
            val result = GsonUtils.fromJson<T>(t, token)
            t to result
        } else t to (t as T)
    }
}
