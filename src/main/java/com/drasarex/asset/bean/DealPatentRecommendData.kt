/*
 * Carries one listing record; both prices are kept as strings rather than numbers.
 */
package com.drasarex.asset.bean

/**
 * Only tags is mutable, and it may be null.
 */
data class DealPatentRecommendData(
    val accounts: String,
    val goods_industry: Int,
    val goods_industry_str: String,
    val goods_price: String,
    val goods_type: Int,
    val goods_type_str: String,
    val id: Int,
    val img: String,
    val is_top: Int,
    val sale_price: String,
    val solesn: String,
    var tags: List<String>?,
)
