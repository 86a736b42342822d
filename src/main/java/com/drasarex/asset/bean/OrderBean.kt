package com.drasarex.asset.bean

/**
 * api/order/lists：一页订单
 */
data class OrderBean(
    val order_data: ArrayList<OrderData>? = null,
    val total: Int = 0
)
