/*
 * Returns its input string unchanged, for steps that need a string-to-string function.
 */
package com.drasarex.asset.ui.homepage

object RedGiftsStringIdentity : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }

}
