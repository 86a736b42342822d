/*
 * Holds a logo's placement values; high, wide, x and y are mutable, and every field has a default.
 */
package com.drasarex.asset.bean

data class LogoParam(
    val gravity: String = "",
    var high: Int = 0,
    val radius: Int = 0,
    val rotate: Float = 0f,
    val style: String = "",
    var wide: Int =0,
    var x: Float =0f,
    var y: Float =0f
)
