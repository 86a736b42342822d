/*
 * Pairs a non-null name with a url string; the empty body adds no members.
 */
package com.drasarex.asset.bean

data class PictureData(
    val name: String,
    val url: String,
) {
}
