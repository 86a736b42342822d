/*
 * RxJava mapper that pairs each raw response string with a value. When isString is true, the
 * string is paired with itself. Otherwise it is paired with the result of GsonUtils.fromJson using
 * the given Type.
 */
package com.drasarex.asset.ui.deal

import com.blankj.utilcode.util.GsonUtils
import com.drasarex.asset.bean.Request
import io.reactivex.functions.Function
import java.lang.reflect.Type

class `PatentTransferActivity$requestData$$inlined$post$3`<T, R>(private val isString: Boolean, private val token: Type) : Function<String, Pair<String, T>> {
    override fun apply(it: String) = (if (isString) it to it else it to GsonUtils.fromJson<T>(it, token)) as Pair<String, T>
}
