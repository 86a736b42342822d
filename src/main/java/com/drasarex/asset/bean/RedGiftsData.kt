package com.drasarex.asset.bean

/**
 * 红包优惠劵
 */
data class RedGiftsData(
    val coupon: DiscountData,
    val is_received: String
)
