/*
 * Declares four constants that pair colour names; they carry no fields or methods.
 */
package com.drasarex.asset.widget

enum class HeadColors {
	WHITE_BLUE, BLUE_WHITE, TRANSPARENT_BLUE, TRANSPARENT_WHITE
}
