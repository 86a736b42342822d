/*
 * Wraps a single non-null collect_id string in a data class with value equality.
 */
package com.drasarex.asset.bean

data class CollectData(
    val collect_id: String
)
