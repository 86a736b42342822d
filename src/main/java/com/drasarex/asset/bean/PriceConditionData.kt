/*
 * Holds one immutable record of 28 values, mostly strings plus six integer codes, which a Kotlin
 * data class compares, hashes and copies by value.
 */
package com.drasarex.asset.bean

/**
 * Every property is a non-null val with no default, so each constructor call must pass all 28, and
 * copy returns a new instance.
 */
data class PriceConditionData(
    val action_name: String,
    val alipay_number: String,
    val available: String,
    val bank_money: String,
    val capital_sn: String,
    val capital_type: Int,
    val capital_status: String,
    val choose_bank: String,
    val enddate: String,
    val figure: String,
    val form_loan_id: String,
    val freeze: String,
    val id: String,
    val img_url: String,
    val is_urgent: Int,
    val order_id: String,
    val other: String,
    val project: Int,
    val reason: String,
    val remark: String,
    val second_img_url: String,
    val session_md5: String,
    val sketch: String,
    val startdate: String,
    val status: Int,
    val type: Int,
    val user_login: String,
    val users_id: Int
)
