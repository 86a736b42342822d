/*
 * Bundles a token string with a UserInfoBean as one immutable value.
 */
package com.drasarex.asset.bean

data class LoginBean(
    val token:String,
    val userInfo:UserInfoBean
)
