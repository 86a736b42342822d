/*
 * Describes a trademark listing; every field has a default, mostly zero or empty, though
 * is_price_show defaults to 1.
 */
package com.drasarex.asset.bean

data class InterTrademarkBean(
    val staff: StaffData = StaffData(),
    val area_img: String = "",
    val area_str: String = "",
    val _version: Int = 0,
    val accounts: String = "",
    val all_term: String = "",
    val area: Int = 0,
    val created_at: Int = 0,
    val feature: String = "",
    val good_sale: Int = 0,
    val goods_id: String = "",
    val goods_price: Int = 0,
    val img: String = "",
    val is_img_update: Int = 0,
    val is_price_show: Int = 1,
    val is_sale: Int = 0,
    val is_top: Int = 0,
    val mark: Int = 0,
    val old_goods_id: Int = 0,
    val recommend_img: String = "",
    val reg_number: String = "",
    val reg_time: Int = 0,
    val sale_price: String = "",
    val solesn: String = "",
    val staff_style: Int = 0,
    val tags: List<String> = emptyList(),
    val term: String = "",
    val term_small: String = "",
) : PageStyle {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it starts at 0.
     */
    override var pageStyleValue: Int = 0

    fun getFeaturee(): String {

        // Adds the label only for a non-empty feature; an empty feature yields an empty string.
        return if (feature.isNotEmpty()) "适用项目：$feature" else ""
    }
}
