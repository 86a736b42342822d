/*
 * Returns its String argument unchanged, for use wherever a String mapper is needed.
 */
package com.drasarex.asset.ui.serve

internal object IdentityStringFunction : Function1<String, String> {
    override fun invoke(it: String) = it
}
