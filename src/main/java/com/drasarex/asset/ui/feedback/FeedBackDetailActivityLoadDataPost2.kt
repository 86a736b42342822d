/*
 * Identity function that returns the given string unchanged.
 */
package com.drasarex.asset.ui.feedback

object FeedBackDetailActivityLoadDataPost2 : (String) -> String {
    override fun invoke(it: String): String {
        return it
    }
}
