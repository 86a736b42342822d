/*
 * Holds one order's values and derives a category from staff_style and auction, testing the style
 * groups in sequence so the first match decides.
 */
package com.drasarex.asset.bean

data class OrderData(
    val is_address: Int,
    val is_receipt: Int,
    val affiliation: String,
    val all_money: String,
    var apply_refund: Int,
    val auction: Int,
    val discount: String,
    val exchange_method: Int,
    val foregift: String, //保证金
    val goods_id: String,
    val goods_info: GoodsInfo,
    val notarization_money: String,
    val num: Int,
    val order_id: String,
    val order_sn: String,
    val order_status: Int,
    val other_money: String,
    val paid: String,         //已付金额
    val pat_date: String,
    val service_money: String, //服务费
    val staff_style: Int,
    val lines_name: String,
    val total: String,    //总金额
    val type: Int
) {
    // Maps staff_style (and auction for style 4) to an order category: 0, 1 or 2
    fun getOrderType(): Int {
        // Styles 1, 3, 9 and 10 give 2 whatever the auction value.
        if (staff_style == 1
            || staff_style == 3
            || staff_style == 9
            || staff_style == 10) {
            return 2
        }

        if (staff_style == 2
            || staff_style == 5
            || staff_style == 7) {
            return 1
        }

        // Style 4 depends on auction: staff_style 4 with auction 3 returns 1, and with any other
        // auction returns 2.
        if (staff_style == 4) {
            if (auction == 3) {
                return 1
            }
            return 2
        }

        // Any style not listed above, such as 0, 6 or 8, falls through to 0.
        return 0
    }
}
