/*
 * Holds a file's name, path, Int download flag and Long add time.
 */
package com.drasarex.asset.bean

data class AssetDepartmentReturnInfo(
    val file_name: String,
    val path:String,
    val is_download: Int,
    val add_time: Long
)
