/*
 * Carries one coupon record; money is a String, while condition, level_money and the time fields
 * are Doubles.
 */
package com.drasarex.asset.bean

data class DiscountData(
    val code:String,
    val condition:Double,
    val description:String?,
    val get_time:Double,
    val isout:Double,
    val level_money:Double,
    val money:String,
    val overdue_time:Double,
    val state:Int,
    val style:Int,
    val type:Double,
)
