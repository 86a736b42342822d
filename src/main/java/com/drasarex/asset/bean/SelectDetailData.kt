/*
 * Recursive item: lists nests children of the same type, and isSelect defaults to false.
 */
package com.drasarex.asset.bean

data class SelectDetailData(
    var lists: ArrayList<SelectDetailData>?,
    var id: Int,
    var pid: Int,
    var name: String,
    var isSelect: Boolean = false,
    var type: String = "",
    val hide: Int = 0
)
