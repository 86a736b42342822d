/*
 * Carries non-nullable paging counts that each default to zero.
 */
package yz.drasarex.im.bean

data class Pagination(
    val page: Int = 0,
    val per_page: Int = 0,
    val total: Int = 0
)
