/*
 * Identity on strings: gives back its input unchanged.
 */
package com.drasarex.asset.ui.aboutme.order

internal object CancelOrderIdentity : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
