/*
 * Plain data for one goods record; only img and feature may be null.
 */
package com.drasarex.asset.bean

data class GoodsInfo(
    val img: String?,
    val accounts: String,
    val goods_sn: String,
    val feature: String?,
    val term: String,
    val pay_date: String,
    val refund_date: String,
    val sell_discount: String,
    val reg_time: String,
    val overdue_time: String
)
