/*
 * Holds one service entry of a history list as a HistoryBean subtype.
 */
package com.drasarex.asset.bean

data class HistoryServiceBean(
    val goods_info: ServiceDetailData,
) : HistoryBean()
