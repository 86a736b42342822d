/*
 * Identity on strings: returns its argument unchanged.
 */
package com.drasarex.asset.ui.aboutme.order

internal object BackMoneyIdentity : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
