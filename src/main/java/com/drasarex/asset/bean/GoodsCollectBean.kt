/*
 * Carries one collected goods entry and derives display values from its fields, chiefly a label
 * and a drawable chosen by the numeric state code.
 */
package com.drasarex.asset.bean

import com.drasarex.asset.R

data class GoodsCollectBean(
    val img: String,
    val goods_id: String,
    val goods_name: String,
    val goods_price: String,
    @Deprecated("已弃用，请使用img") val picture: String,
    val goods_industry: String,
    val goods_type: String,
    val auth_range: String,
    val staff_style: Int,
    val solesn: String,
    val state: Int,
    val feature: String,
    val term: String,
    val collect_id: String,
    var is_out: Int
) {

    /**
     * Blank counts as absent, so a whitespace-only range returns false, the same as an empty one.
     */
    fun hasAuthRange(): Boolean = auth_range.isNotBlank()

    fun hasGoodsType(): Boolean = goods_type.isNotBlank()

    /**
     * True only when is_out is exactly 1; 0 or any other value gives false.
     */
    val isLoseEfficacy: Boolean
        get() = is_out == 1

    /**
     * Codes 1 to 9 each map to a fixed label; any other code, such as 0, yields an empty string.
     */
    val stateStr: String
        get() = when (state) {
            1 -> "审核中"
            2 -> "在售"
            3 -> "已预定"
            4 -> "交接中"
            5 -> "已出售"
            6 -> "已下架"
            7 -> "等待中"
            8 -> "不通过"
            9 -> "已删除"
            else -> ""
        }

    /**
     * Unknown codes fall back to the state-1 drawable, so an icon is always returned even when
     * stateStr is empty.
     */
    val stateRes: Int
        get() = when (state) {
            1 -> R.drawable.icon_goods_state_1
            2 -> R.drawable.icon_goods_state_2
            3 -> R.drawable.icon_goods_state_3
            4 -> R.drawable.icon_goods_state_4
            5 -> R.drawable.icon_goods_state_5
            6 -> R.drawable.icon_goods_state_6
            7 -> R.drawable.icon_goods_state_7
            8 -> R.drawable.icon_goods_state_8
            9 -> R.drawable.icon_goods_state_9
            else -> R.drawable.icon_goods_state_1
        }
}
