/*
 * Function object that returns its String argument unchanged.
 */
package com.drasarex.asset.ui.aboutme.order

internal object IdentityString : (String) -> String {
    override fun invoke(it: String)= it

}
