/*
 * Wraps one string-to-string map as a single value-compared field.
 */
package com.drasarex.asset.bean

data class PushData(
    val extras: Map<String, String>
)
