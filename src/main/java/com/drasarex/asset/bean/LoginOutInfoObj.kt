/*
 * Pairs a list of uuid strings with one LoginOutInfo; only login_out_info can be reassigned.
 */
package com.drasarex.asset.bean

data class LoginOutInfoObj(
    val uuid_list: List<String>,
    var login_out_info: LoginOutInfo
)
