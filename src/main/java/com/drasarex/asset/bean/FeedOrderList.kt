/*
 * All four fields have defaults, so an instance needs no constructor arguments.
 */
package com.drasarex.asset.bean

data class FeedOrderList(
    val lines_name: String = "",
    val order_sn: String = "",
    val goods_name: String = "",
    val type: Int = 0
)
