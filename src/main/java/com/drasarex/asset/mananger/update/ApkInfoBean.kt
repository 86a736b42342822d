package com.drasarex.asset.mananger.update

/**
 * api/packages/latest：最新安装包信息。internal_version 与 versionCode 比较；size 为字节数；
 * method 为 1 时更新框可关闭
 */
data class ApkInfoBean(
    val name: String = "",
    val channel: String = "",
    val version: String = "",
    val internal_version: String = "0",
    val md5: String = "",
    val size: Long = 0,
    val log: String = "",
    val url: String = "",
    val method: Int = 0
)
