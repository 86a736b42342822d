package com.drasarex.asset.bean

import com.google.gson.JsonObject

/**
 * Only order is non-null; discounts, good and staff need null checks before use.
 */
data class Order(
    val order: OrderDetail,
    val discounts: List<DiscountData>?,//可能为 null
    val good: JsonObject?,//可能为 null
    val staff: StaffData?,//可能为 null

)
