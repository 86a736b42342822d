/*
 * Wraps a single time string in an immutable data class value.
 */
package com.drasarex.asset.bean

data class ItemStrTimeBean(
    val strTime:String
)
