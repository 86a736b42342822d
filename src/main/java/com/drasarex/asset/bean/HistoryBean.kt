/*
 * Open base for history records; all fields default to empty or zero.
 */
package com.drasarex.asset.bean

open class HistoryBean {
    val id: String = ""

    /**
     * 产品id
     */
    val goods_id: String = ""

    /**
     * 日期
     */
    val date: String = ""

    val number: String = ""

    val staff_style: String = ""

    var goods_is_out: Int = 0
}
