/*
 * Holds three string fields, each with a default, so it can be built without arguments.
 */
package com.drasarex.asset.bean

data class MenuData(
    val id: String = "",
    val name: String = "",
    val term: String = ""
)
