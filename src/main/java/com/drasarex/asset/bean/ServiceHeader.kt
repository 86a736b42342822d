package com.drasarex.asset.bean

import java.util.ArrayList

/**
 * 服务头部信息
 * concept 服务概念
 * icon_list 服务标签
 */
data class ServiceHeader(
        val intro: String?, //服务 头部文字说明
        val concept: String?,  //服务说明url
        val banner: String?,
        val icon_list: ArrayList<IconBean>
)
