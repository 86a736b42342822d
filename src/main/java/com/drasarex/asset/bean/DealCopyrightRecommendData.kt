/*
 * Holds one recommended deal listing as a data class, so equality, hashing and copy use every
 * field.
 */
package com.drasarex.asset.bean

/**
 * Only tags can be reassigned; tags and transactio_mode_str may be null, and every other field
 * must be given.
 */
data class DealCopyrightRecommendData(
    val goods_industry: Int,
    val goods_industry_str: String,
    val goods_name: String,
    val goods_price: String,
    val goods_type: String,
    val id: Int,
    val is_top: Int,
    val main_img: List<String>,
    val sale_price: String,
    val solesn: String,
    var tags: List<String>?,
    val transactio_mode_str: String?
)
