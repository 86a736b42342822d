/*
 * Stateless singleton that returns its string argument unchanged.
 */
package com.drasarex.asset.ui.aboutme.contract

object OperationSignContractIdentity : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
