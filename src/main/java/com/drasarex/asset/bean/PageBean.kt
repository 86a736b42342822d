/*
 * Pairs a list of items with a total count, where lists may be null.
 */
package com.drasarex.asset.bean

data class PageBean<T>(
    val lists: List<T>?,
    val total: Int
)
