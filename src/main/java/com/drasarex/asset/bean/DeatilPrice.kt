package com.drasarex.asset.bean

/**
 * api/case/get_price：所选服务项的价格与已选项说明
 */
data class DeatilPrice(
    val price: String? = null,
    val yixuan: String? = null
)
