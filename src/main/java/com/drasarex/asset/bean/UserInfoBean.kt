/*
 * Holds one user's account fields, including counts and flags as plain numbers, and derives a
 * display name from them.
 */
package com.drasarex.asset.bean

data class UserInfoBean(
    val id: String,
    val user_login: String,
    val user_nicename: String,
    val user_qq:String?,
    val avatar:String?,
    val mobile:String?,
    val available:String,
    val freeze:String,
    val img:String,
    val user_group:Int,
    val is_vip:Int,
    val user_status:Int,
    val user_email:String,
    val collect_count:Int,
    val coupon_count:Int,
    val patent_count:Int,
    val copyright_count:Int,
    val brand_count:Int,
    val history_count:Int,
    val total_extend:String,
    val is_pay_pass:Int,
    val is_user_pass:Int,
    val authentication:Int
) {
    /**
     * Returns the first non-blank of login, nickname, mobile, email and QQ, in that order, else a
     * fixed default; e.g. blank login and nickname with a mobile set yields the mobile.
     */
    fun getUserName():String{
        if(user_login.isNotBlank()){
            return user_login
        }else if(user_nicename.isNotBlank()){
            return user_nicename
        }else if(!mobile.isNullOrBlank()){
            return mobile
        }else if(user_email.isNotBlank()){
            return user_email
        }else if(!user_qq.isNullOrBlank()){
            return user_qq
        }else
            return "蓝鲸知产用户"
    }
}
