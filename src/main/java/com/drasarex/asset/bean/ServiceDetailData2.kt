package com.drasarex.asset.bean

/**
 * 服务数据类
 * is_hot 是否热门标识
 *
 * price 服务价格
 * help_title help_url 帮助数据  包括标题 链接
 * second_url 第二张图
 * price_1  价格1
 * price_2 价格2
 * price_3 价格3
 */
data class ServiceDetailData2(
        var id: String,
        val title: String, //服务主题
        val is_hot: Int,
        val price: String,
        val price_1: String,
        val price_2: String,
        val price_3: String,
        val real_price: String,
        val second_url: String,
        val staff_style: Int,
        val min_num: Int?,
        val max_num: Int?,
        val num_range_price: List<ServiceDetailNumber>?,
        val help_title: String?,
        val help_url: String?


)
