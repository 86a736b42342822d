/*
 * Function object that returns its string argument unchanged, usable wherever a mapper is
 * expected.
 */
package com.drasarex.asset.ui.aboutme

object IdentityStringFunction : (String) -> String {
    override fun invoke(it: String) = it
}
