/*
 * Carries the fields a WeChat Pay app request needs, including its signature.
 */
package com.drasarex.asset.bean

data class WechatPay(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val package_age:String,
    val sign: String
)
