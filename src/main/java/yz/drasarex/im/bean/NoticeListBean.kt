/*
 * Holds one notice list entry; every field is nullable, with strings defaulting to empty.
 */
package yz.drasarex.im.bean

data class NoticeListBean(
    val id: String? = "",
    val type: String? = "",
    val user_id: String? = "",
    val third_id: String? = "",
    val title: String? = "",
    val content: String? = "",
    val order_id: String? = "",
    val coupon_id: String? = "",
    val valuation_id: String? = "",
    val business: String? = "",
    val solesn: String? = "",
    val url: String? = "",
    val image: String? = "",
    val timestamp: Int? = -1,
    val created_at: Int? = -1
)
