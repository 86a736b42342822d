/*
 * Immutable icon record holding a name and two required URL strings.
 */
package com.drasarex.asset.bean

data class IconBean(
    val name: String,
    val url: String,
    val url_2: String
)
