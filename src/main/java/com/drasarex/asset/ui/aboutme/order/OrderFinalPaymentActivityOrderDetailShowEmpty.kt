/*
 * When invoked, calls showEmptyStatus on sm of the activity reached through outer.
 */
package com.drasarex.asset.ui.aboutme.order

internal class OrderFinalPaymentActivityOrderDetailShowEmpty(
  private val outer: OrderFinalPaymentActivityOrderDetail4
) : () -> Unit {
  override fun invoke() {
    outer.activity.sm.showEmptyStatus()
  }
}
