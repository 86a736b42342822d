/*
 * Immutable banner record whose fields all have defaults, so it can be built with no arguments.
 */
package com.drasarex.asset.bean

data class BrandTransferBeannerData(
    val id: String = "",
    val type: Int = 0,
    val path: String = "",
    val cover: String = "",
    val img_tmp: ImgTmp = ImgTmp(),
    val banner_width: Int=0,
    val banner_height: Int=0
)
