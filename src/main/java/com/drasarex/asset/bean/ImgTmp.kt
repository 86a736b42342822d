/*
 * Template image record where only logo can be reassigned and every field has a default.
 */
package com.drasarex.asset.bean

data class ImgTmp(
    var logo: String="",
    val id: String="",
    val template_id: String = "",
    val type: String = "",
    val image: String = "",
    val logo_param: List<LogoParam> = ArrayList()
)
