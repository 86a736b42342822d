/*
 * Pairs each raw response string with a value of type T. When isString is false, Gson parses the
 * string using token. Otherwise the string itself is cast to T.
 */
package com.drasarex.asset.ui.aboutme.order

import com.blankj.utilcode.util.GsonUtils
import io.reactivex.functions.Function
import java.lang.reflect.Type
import kotlin.Pair

internal class OrderFinalPaymentActivityOrderDetailParser<T>(
  private val isString: Boolean,
  private val token: Type
) : Function<String, Pair<String, T?>> {
  override fun apply(it: String): Pair<String, T?> {
    return if (!isString) {
      @Suppress("UNCHECKED_CAST")
      it to (GsonUtils.fromJson<T>(it, token) as T?)
    } else {
      @Suppress("UNCHECKED_CAST")
      it to (it as T?)
    }
  }
}
