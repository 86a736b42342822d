/*
 * A singleton function that returns its string argument unchanged wherever a (String) -> String
 * mapper is expected.
 */
package com.drasarex.asset.ui.deal

object CopyrightIdentityMapper : (String) -> String {
    override fun invoke(s: String): String = s
}
