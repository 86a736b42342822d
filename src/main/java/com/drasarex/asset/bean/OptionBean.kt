/*
 * Names an option by id and name; isSelected is mutable and starts false.
 */
package com.drasarex.asset.bean

data class OptionBean(
    var isSelected: Boolean = false,
    val id: String="",
    val name: String=""
)
