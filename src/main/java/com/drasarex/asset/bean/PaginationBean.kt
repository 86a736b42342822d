/*
 * Holds page, per_page and total, each set to -1 when omitted at construction.
 */
package com.drasarex.asset.bean

data class PaginationBean(
    val page: Int = -1,
    val per_page: Int = -1,
    val total: Int = -1
)
