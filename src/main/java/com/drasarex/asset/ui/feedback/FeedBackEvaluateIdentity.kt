/*
 * Function that returns its string argument unchanged, wherever a String-to-String mapping is
 * required.
 */
package com.drasarex.asset.ui.feedback

object FeedBackEvaluateIdentity:(String) -> String{
    override fun invoke(it: String): String {
        return it
    }
}
