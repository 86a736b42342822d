package com.drasarex.asset.bean

/**
 * Every field is non-null; score is kept as text, while charge, state, style and type are
 * integers.
 */
data class ServiceInfo(
        val avatar: String,//服务用户头像
        val charge: Int, //服务费用
        val manager: Int, //用户服务管理权限
        val name: String, //用户名称
        val phone: String, //用户电话
        val qq: String, // 用户QQ
        val qqtype: Int, // qq 类型
        val score: String, // 服务用户评分
        val sqq: String, // QQ
        val state: Int,  //服务是否开启状态
        val style: Int, // 服务用户类型
        val teamname: String, // 服务用户 团队名称
        val type: Int,  // 服务提供者类型
        val uid: Int // 服务提供用户id
)
