/*
 * Kinds of list load that select paging and status handling in BaseListFragment.
 */
package com.drasarex.asset.widget.base

enum class LoadType {
    LOAD_INIT, LOAD_REFRESH, LOAD_MORE
}
