/*
 * A child area entry with an id and a name; only isSelected can change.
 */
package com.drasarex.asset.bean

data class FiltrateAreaChild(
    val id: String = "",
    val name: String = "",
    var isSelected: Boolean = false
)
