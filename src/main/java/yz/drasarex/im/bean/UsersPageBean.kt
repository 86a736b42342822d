/*
 * Pairs one page of ImUserBean entries with its PaginationBean; both default to null.
 */
package yz.drasarex.im.bean

data class UsersPageBean(
    val user : List<ImUserBean> ? = null,
    val pagination : PaginationBean ? = null
)
