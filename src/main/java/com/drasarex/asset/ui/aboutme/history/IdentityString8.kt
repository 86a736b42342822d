/*
 * Identity function on strings that returns its argument unchanged.
 */
package com.drasarex.asset.ui.aboutme.history

object IdentityString8 : (String) -> String by { it }
