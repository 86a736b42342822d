/*
 * Identity function on strings: each input is returned unchanged, "abc" gives "abc".
 */
package com.drasarex.asset.ui.deal

object CopyrightTransferActivityAddConsultLogInlinedPost2 : (String) -> (String) {
    override fun invoke(t: String): String {
        return t
    }
}
