/*
 * Generic holder of optional title, icon and describe text plus a list of T.
 */
package com.drasarex.asset.bean

data class ServiceBody<T>(
    val title: String?,
    val icon: String?,
    val describe: String?,
    val content_list: ArrayList<T>
)
