/*
 * Holds one sell listing record, with every field as a String, and implements PageStyle through a
 * mutable style value.
 */
package com.drasarex.asset.bean

data class MySellListData(
    val accounts: String,
    val area: String,
    val created_at: String,
    val expected_price: String,
    val feature: String,
    val goods_id: String,
    val goods_price: String,
    val goods_sn: String,
    val goods_tgr: String,
    val id: String,
    val img: String,
    val is_used: String,
    val old_goods_id: String,
    val overdue_time: String,
    val recommend_img: String,
    val reg_number: String,
    val reg_time: String,
    val solesn: String,
    val staff_style: String,
    val state: String,
    val term: String,
    val term_small: String
):PageStyle {
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it; it starts at
     * 0.
     */
    override var pageStyleValue: Int=0
}
