/*
 * When invoked, calls showErrorStatus on sm of the activity reached through outer.
 */
package com.drasarex.asset.ui.aboutme.order

internal class OrderFinalPaymentActivityOrderDetailShowError(
  private val outer: OrderFinalPaymentActivityOrderDetail4
) : () -> Unit {
  override fun invoke() {
    outer.activity.sm.showErrorStatus()
  }
}
