/*
 * Holds one ticket record whose fields default to empty strings or zero, and derives Chinese
 * display labels and title strings from the coded fields.
 */
package com.drasarex.asset.bean

data class TicketInfoBean(
    val order_no: String = "",
    val staff_name: String = "",
    val content: String = "",
    val created_at: String = "",
    val created_at_format: String = "",
    val id: String = "",
    val org: String = "",
    val file: String = "",
    val ticket_state: String = "",
    val ticket_state_name: String = "",
    val ticket_no: String = "",//工单号
    val avatar: String = "",
    val appraisal: Int = 0, // 评分
    val solve_result: Int = 0, // 解决结果
    val service_attitude: Int = 0, // 服务态度
    val remark: String = "", // 评价
    val title: String = ""
) {
    fun getStatusName(): String {
        // Codes outside "1" to "3", including the empty default, fall to the unknown label.
        return when (ticket_state) {
            "1" -> "待受理"
            "2" -> "受理中"
            "3" -> "已完结"
            else -> "未知"
        }
    }

    // Part of org after the "- " separator, or the whole org if there is none
    fun getTypeInfo(): String {
        // For "IT - Printer", indexOf gives 3, substring(4) gives " Printer" and trim gives
        // "Printer"; with no separator, -1 + 1 is 0.
        return org.substring(org.indexOf("- ") + 1).trim()
    }

    fun getResolveInfo(): String {
        // A solve_result of 0, the default, gets the unknown label.
        return when (solve_result) {
            1 -> "解决且有帮助"
            2 -> "未解决但有帮助"
            3 -> "未解决且没有帮助"
            else -> "未知"
        }
    }

    fun getSNAndTitle(): String {
        // An empty ticket number gives the bare title; otherwise the number is bracketed in front,
        // as in "[T1]Fix".
        return if (ticket_no == "") {
            title
        } else {
            "[$ticket_no]$title"
        }
    }
}
