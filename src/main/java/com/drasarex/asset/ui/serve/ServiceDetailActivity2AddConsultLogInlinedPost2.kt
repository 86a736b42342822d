/*
 * Identity mapping that returns the given string unchanged.
 */
package com.drasarex.asset.ui.serve

object ServiceDetailActivity2AddConsultLogInlinedPost2 : Function1<String, String> {
    override fun invoke(it: String): String {
        return it
    }
}
