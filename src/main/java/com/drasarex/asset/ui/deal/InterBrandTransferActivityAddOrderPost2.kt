/*
 * Identity mapping that returns the response string unchanged.
 */
package com.drasarex.asset.ui.deal

object InterBrandTransferActivityAddOrderPost2  : (String) -> String{
    override fun invoke(it: String): String {
        return it
    }


}
