/*
 * Pairs a ticket info bean with a notices bean; both default to newly built instances, so neither
 * property is null.
 */
package com.drasarex.asset.bean

data class StaffDetailBean(
    val ticket_info: TicketInfoBean = TicketInfoBean(),
    val notices: NoticesBean = NoticesBean()
)
