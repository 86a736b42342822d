/*
 * Wraps the single list field coupon_lists, with the element type left generic as T.
 */
package com.drasarex.asset.bean

data class DiscountDatas<T>(
    val coupon_lists:List<T>,
)
