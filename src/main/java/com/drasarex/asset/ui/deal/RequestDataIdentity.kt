/*
 * Returns its String input unchanged; for example, "abc" maps to "abc".
 */
package com.drasarex.asset.ui.deal

val RequestDataIdentity: (String) -> String = { it }
