/*
 * Holds one recommended deal item as a Kotlin data class with value equality and copy.
 */
package com.drasarex.asset.bean

/**
 * Only staff and is_price_show have defaults; tags alone is mutable and nullable.
 */
data class DealBrandRecommendData(
    val staff: StaffData = StaffData(),
    val is_price_show: Int = 1,
    val area_str: String,
    val area_img: String,
    val accounts: String,
    val feature: String,
    val goods_id: String,
    val goods_price: String,
    val id: String,
    val img: String,
    val is_sale: String,
    val old_goods_id: String,
    val recommend_img: String,
    val sale_price: String,
    val solesn: String,
    val staff_style: String,
    val term: String,
    val term_small: String,
    var tags: List<String>?
)
