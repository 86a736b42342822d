/*
 * Holds one order string as an immutable value.
 */
package com.drasarex.asset.ui.serve

data class data(val order: String)
