/*
 * A name-value pair of strings, both defaulting to empty.
 */
package com.drasarex.asset.bean

data class DynamicData(
    val name: String = "",
    val value: String = ""
)
