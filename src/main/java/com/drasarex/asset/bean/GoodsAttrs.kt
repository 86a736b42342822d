package com.drasarex.asset.bean

/**
 * 商品卡片（IM 商品消息）中的一条属性，如 "商品分类" -> "25类"
 */
data class GoodsAttrs(
    var key: String? = null,
    var value: String? = null
)
