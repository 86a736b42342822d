/*
 * Identity function on strings that returns its argument unchanged.
 */
package com.drasarex.asset.ui.aboutme.history

object IdentityString2 : (String) -> String by { it }
