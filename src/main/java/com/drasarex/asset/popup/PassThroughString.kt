/*
 * Identity function on strings: returns its argument unchanged.
 */
package com.drasarex.asset.popup

object PassThroughString : Function1<String, String> {
    override fun invoke(p1: String): String {
        return p1
    }
}
