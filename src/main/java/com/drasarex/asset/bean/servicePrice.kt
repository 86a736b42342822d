package com.drasarex.asset.bean

/**
 * 售价
 * @param price 售价
 */
data class servicePrice(
    val price: String
)
