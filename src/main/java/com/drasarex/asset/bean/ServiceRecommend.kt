/*
 * Immutable value record with eleven required non-null fields; price and real_price are kept as
 * strings, not numbers.
 */
package com.drasarex.asset.bean

data class ServiceRecommend(
    val icon: String,
    val id: Int,
    val intro: String,
    val is_hot: Int,
    val other: Int,
    val picture: String,
    val price: String,
    val real_price: String,
    val second_url: String,
    val staff_style: Int,
    val title: String
)
