/*
 * Callback contract for search result screens that reload their results on demand.
 */
package com.drasarex.asset.ui.search

interface SearchResultInterface {
    // 定义接口方法
    fun searchRefresh()
}
