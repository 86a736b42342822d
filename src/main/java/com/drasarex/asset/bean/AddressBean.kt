package com.drasarex.asset.bean

import java.io.Serializable

data class AddressBean (
    val id: String,
    // 用户id
    val user_id: String,
    // 用户姓名
    val name: String,
    // 用户手机号
    val tel: String,
    // 省份名称
    val province: String,
    // 省份id
    val province_id: String,
    // 城市名称
    val city: String,
    // 城市id
    val city_id: String,
    // 地区名称
    val area: String,
    // 地区id
    val area_id: String,
    // 详细地址
    val address: String,
    // 是否默认地址
    val is_default: Int,
    // 添加时间
    val inputtime: Long,
    // 状态
    val status: Int
):Serializable{
    /**
     * Joins the parts with no separator, so province "A", city "B", area "C" and address "D" give
     * "ABCD".
     */
    fun getShowAddress():String{
        return "$province$city$area$address"
    }
}
