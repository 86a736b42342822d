/*
 * Wraps one optional notice; every string field defaults to empty and the timestamp to -1.
 */
package yz.drasarex.im.bean

data class NoticeBean(
    val notice: Notice? = null
) {
    data class Notice(
        val type: String? = "",
        val third_id: String? = "",
        val order_id: String? = "",
        val title: String? = "",
        val content: String? = "",
        val timestamp: Int? = -1
    )
}
