/*
 * Holds one order's fields as a data class, with money values kept as strings; all_money,
 * statuString, titleName, brandDetailDes and lines_name are var, so they can be changed after
 * construction.
 */
package com.drasarex.asset.bean

data class OrderDetail(
    val is_receipt: Int,
    val is_address: Int,
    val affiliation: Int,
    var all_money: String,
    val apply_refund: Int,
    val auction: Int,
    val data_type: String = "",
    val discount: String,
    val exchange_method: Int,
    val foregift: String,
    val goods_id: String,
    val id: String,
    val live_time: Long,
    val notarization_money: String,
    val pay_date: String,
    val platform: String,
    val payable: String,
    val number: Int,
    val order_sn: String,
    val other_money: String,
    val paid: String,
    val pat_date: String,
    val service_money: String,
    val staff_style: Int,
    val status: Int,
    var statuString: String,
    val total: String,
    val type: Int,
    var titleName: String,
    var brandDetailDes: String = "",
    var lines_name: String = ""
) {
    /**
     * Computed on every read by prefixing the count with x, so number 3 gives x3; being declared
     * in the body, it takes no part in equals or copy.
     */
    val number_2: String
        get() = "x$number"
}
