/*
 * Pairs a list of Notices with a PaginationBean; both default to fresh instances.
 */
package com.drasarex.asset.bean

import java.util.ArrayList

data class NoticesBean(
    val pagination: PaginationBean=PaginationBean(),
    val ticket_notices: ArrayList<Notices>  =ArrayList()
)
