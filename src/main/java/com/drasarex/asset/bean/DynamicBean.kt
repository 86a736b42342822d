/*
 * Holds one serializable listing record with mutable fields and derives display values from it: a
 * category label, a price-direction code, a feature caption and a title.
 */
package com.drasarex.asset.bean

import java.io.Serializable

data class DynamicBean(
    var goods_id: String,
    var solesn: String,
    var accounts: String,
    var price_original: String,
    var price: String,
    var type: String,
    var goods_industry: String,
    var staff_style: Int,
    var state: String,
    var feature: String,
    var term: String,
    var img: String,
    var created_at: String,
) : Serializable {
    fun getStaff(): String {
        // Codes 1, 3 and 6 map to labels; any other code gives an empty string.
        return when (staff_style) {
            1 -> "商标"
            3 -> "专利"
            6 -> "版权"
            else -> ""
        }
    }

    fun getPriceState(): Int {
        // Returns 1 for a rise, 0 for a drop and -1 otherwise.
        return when (state) {
            "涨价" -> 1
            "降价" -> 0
            else -> -1
        }
    }

    fun getFeatureText(): String {
        return "适用项目:${feature}"
    }

    fun getTitleName(): String {
        val sb = StringBuilder()
        sb.append(if (term.isBlank()) "" else term)
        sb.append(if (accounts.isBlank()) "" else accounts)
        return sb.toString()
    }
}
