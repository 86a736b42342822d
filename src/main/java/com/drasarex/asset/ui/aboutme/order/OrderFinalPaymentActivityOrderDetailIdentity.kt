/*
 * Returns its input string unchanged, as a pass-through mapping.
 */
package com.drasarex.asset.ui.aboutme.order

internal object OrderFinalPaymentActivityOrderDetailIdentity : (String) -> String {
  override fun invoke(it: String) = it
}
