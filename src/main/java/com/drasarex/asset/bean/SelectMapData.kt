/*
 * Holds an id, a name, and string keys mapping to Int-to-String maps.
 */
package com.drasarex.asset.bean

data class SelectMapData(
    val id: Int,
    val lists: Map<String, Map<Int, String>>,
    val name: String
)
