/*
 * A function object that returns its string argument unchanged.
 */
package com.drasarex.asset.ui.aboutme.contract

object ContractIdentityMapper:(String) -> String{
    override fun invoke(it: String): String {
        return it
    }
}
