/*
 * Immutable pair of path strings, both defaulting to empty strings.
 */
package com.drasarex.asset.bean

data class ImageBean(
    val show_path: String="",
    val path: String=""
)
