/*
 * Holds one certificate record as nineteen immutable properties, with value-based equals,
 * hashCode, copy and toString generated from all of them.
 */
package com.drasarex.asset.bean

/**
 * Every property is a non-null val, so each value must be supplied when the object is built.
 */
data class CertificateBean(
    val auth_reason: String,
    val bank_id: Int,
    val bankcard: String,
    val company_identify: String,
    val create_time: Int,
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
    val type: Int,
    val uid: Int,
)
