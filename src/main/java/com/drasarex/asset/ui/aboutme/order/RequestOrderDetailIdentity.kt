/*
 * Returns its string argument unchanged, as a (String) -> String function.
 */
package com.drasarex.asset.ui.aboutme.order

object RequestOrderDetailIdentity : (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }
}
