/*
 * Mapping from a string to itself that returns its input unchanged.
 */
package com.drasarex.asset.ui.aboutme.order

object OrderFinalPaymentActivitySpecialPost2 : (String) -> String {
        override fun invoke(it: String) = it
    }
