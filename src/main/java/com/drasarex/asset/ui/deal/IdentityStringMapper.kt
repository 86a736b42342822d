/*
 * Function object that returns its string argument unchanged, usable as a mapper.
 */
package com.drasarex.asset.ui.deal

object IdentityStringMapper : (String) -> String {
    override fun invoke(p1: String) = p1
}
