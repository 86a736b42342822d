/*
 * Holds a certificate record in which only create_time_string and status_string are var, so those
 * two strings can be reassigned after construction.
 */
package com.drasarex.asset.bean

/**
 * Unlike CertificateBean, auth_reason here is nullable and create_time is a Long.
 */
data class CertificateHome(
    val auth_reason: String?,
    val bank_id: Int,
    val bankcard: String,
    val company_identify: String,
    val create_time: Long,
    var create_time_string: String,
    val id: Int,
    val idcard: String,
    //申请实名认证类型
    val identify_type: Int,
    val kind: Int,
    val launch_id: Int,
    val phone: String,
    val picture_1: String,
    val picture_2: String,
    val picture_3: String,
    val realname: String,
    val source: Int,
    val status: Int,
    var status_string: String,
    val type: Int,
    val uid: Int
)
