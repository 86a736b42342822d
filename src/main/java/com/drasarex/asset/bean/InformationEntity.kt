/*
 * Holds a news list and a menu list, both defaulting to empty.
 */
package com.drasarex.asset.bean

data class InformationEntity(
    val data: List<NewsData> = emptyList(),
    val menu_data: List<MenuData> = emptyList()
)
