/*
 * Pairs any value with a String label used as showLable.
 */
package com.drasarex.asset.popup

data class SimpleGeneralSingleBean<A>(val first: A, val second: String) : GeneralSingle {
    override val showLable: String?
        get() = second

}
