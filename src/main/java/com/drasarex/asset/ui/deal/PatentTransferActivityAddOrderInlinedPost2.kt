/*
 * Identity mapping that returns the given string unchanged.
 */
package com.drasarex.asset.ui.deal

internal object PatentTransferActivityAddOrderInlinedPost2 : (String) -> String {
    override fun invoke(it:String): String = it
}
