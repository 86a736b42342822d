/*
 * Holds one image upload response; only pic may be null.
 */
package com.drasarex.asset.bean

data class UpLoadImgResult(
    val name: String,
    val pic: String?,
    val qiniu_url: String,
    val size: String
)
