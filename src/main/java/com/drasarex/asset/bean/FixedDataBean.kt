/*
 * Holds three text values, each defaulting to empty, so it can be built with no arguments.
 */
package com.drasarex.asset.bean

data class FixedDataBean(
    val satisfied_most: String = "",
    val order_most: String = "",
    val adviser_most: String = ""
)
