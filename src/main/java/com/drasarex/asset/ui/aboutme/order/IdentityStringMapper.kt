/*
 * A singleton function that returns its String argument unchanged, for use as a no-op mapper.
 */
package com.drasarex.asset.ui.aboutme.order

object IdentityStringMapper : (@ParameterName("source") String) -> String {
    override fun invoke(source: String): String = source
}
