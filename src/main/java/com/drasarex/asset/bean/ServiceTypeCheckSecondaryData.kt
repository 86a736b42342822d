/*
 * Immutable record with the same eleven field names and types as ServiceRecommend, but a distinct
 * type, so data-class equality never matches across the two.
 */
package com.drasarex.asset.bean

data class ServiceTypeCheckSecondaryData(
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
