/*
 * Nullable paging counts, each defaulting to -1 rather than zero as in Pagination.
 */
package yz.drasarex.im.bean

data class PaginationBean(
    val page: Int? = -1,
    val per_page: Int? = -1,
    val total: Int? = -1
)
