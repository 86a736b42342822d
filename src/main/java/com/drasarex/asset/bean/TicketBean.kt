/*
 * Holds one ticket's fields as strings and recomputes two display strings from them on every read.
 */
package com.drasarex.asset.bean

data class TicketBean(
    val created_at: String = "",
    val created_at_format: String = "",
    val id: String = "",
    val `org`: String = "",
    val ticket_no: String = "",
    val ticket_state: String = "",
    val ticket_state_name: String = "",
    val title: String = "",
    val type_name: String = ""
){
    /**
     * Wraps type_name in square brackets, e.g. "Repair" gives "[Repair]".
     */
    val typeName: String
        get() = "[$type_name]"
    /**
     * With ticket_no "T1" and title "Leak" this gives "[T1]Leak"; an empty ticket_no yields the
     * title alone.
     */
    val sNAndTitle: String
        get() = if (ticket_no != "") "[$ticket_no]$title" else title
}
