/*
 * A singleton function that returns its String argument unchanged.
 */
package com.drasarex.asset.ui.search

private object AreaDataIdentityFunction : (String) -> String {
    override fun invoke(it: String): String = it
}
