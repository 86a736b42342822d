/*
 * Holds the fields of one payment result; only pay_type is a var, so it can be changed after
 * construction.
 */
package com.drasarex.asset.bean

data class PaySuccess(
    val order_id: Int,
    val order_sn: String,
    val pay_mode: String,
    var pay_type: Int,
    val pay_money: String,
    val serial_number: String,
    val pay_url: String,
    val staff: PayStaff,
    val sign: String,
    val wechat_config: WechatPay
)
