/*
 * Holds one patent listing's fields as received and adds two helpers that turn the optional image
 * and the description into values a view can use directly.
 */
package com.drasarex.asset.bean

data class DealPatentDetailData(
    val accounts: String,
    val app_time: String,
    val is_collect: Int,
    val describe: String,
    val good_sale: Int,
    val goods_images: String,
    val goods_industry: Int,
    val goods_industry_str: String,
    val goods_price: String,
    val goods_sn: String,
    val goods_tgr: Int,
    val goods_type: Int,
    val goods_type_str: String,
    val staff_style: String,
    val id: String,
    val img: String?,
    val is_mianyi: Int?,
    val is_exclusive: Int,
    val is_package: Int,
    val is_sale: Int,
    val overdue_time: String,
    val package_price: String,
    val pub_date: String,
    val reg_number: String,
    val solesn: String,
    val state: Int,
    val status: String,
    val status_str: String,
    val tags: List<String>
) {
    // Empty string when no image is set
    fun getPatentImg(): String {
        // A blank value such as "  " also yields ""; otherwise img is returned unchanged,
        // smart-cast to non-null by the check.
        return if (img.isNullOrBlank()) "" else img
    }

    fun isShowDescribe(): Boolean {
        // True only when describe has at least one non-whitespace character.
        return !describe.isNullOrBlank()
    }
}
