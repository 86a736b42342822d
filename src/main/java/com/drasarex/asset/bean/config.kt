/*
 * Wraps a single ServiceSelectData in a property named config.
 */
package com.drasarex.asset.bean

data class config(
    val config: ServiceSelectData
)
