/*
 * Holds one immutable money record in which amounts such as all_money are kept as text, and every
 * field is required except sup_rebate, which may be null.
 */
package com.drasarex.asset.bean

data class GeneralizeMoney(
    val accounts: String ,
    val all_money: String,
    val auction: Int,
    val avatar: String,
    val create_time: String,
    val lines_name: String,
    val mobile: String,
    val order_sn: String,
    val pat_date: String,
    val staff_style: Int,
    val status: Int,
    val sup_id: Int,
    val kefu_qq:String,
    val sup_rebate: String?,
    val user_id: String
)
