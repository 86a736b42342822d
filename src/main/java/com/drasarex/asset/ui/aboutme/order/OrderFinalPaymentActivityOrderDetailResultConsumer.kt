/*
 * Unpacks the raw string and the parsed value into onResult, always passing false as the third
 * argument.
 */
package com.drasarex.asset.ui.aboutme.order

import io.reactivex.functions.Consumer
import kotlin.Pair

internal class OrderFinalPaymentActivityOrderDetailResultConsumer<T>(
  private val onResult: (String, T?, Boolean) -> Unit
) : Consumer<Pair<String, T?>> {
  override fun accept(pair: Pair<String, T?>) {
    onResult(pair.first, pair.second, false)
  }
}
