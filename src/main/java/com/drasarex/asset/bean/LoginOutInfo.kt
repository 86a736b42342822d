/*
 * Holds one login-out message's text and device details; every field must be supplied.
 */
package com.drasarex.asset.bean

data class LoginOutInfo(
    val title: String,
    val content: String,
    val login_time: String,
    val phone_model: String,
    val message_type: String
)
