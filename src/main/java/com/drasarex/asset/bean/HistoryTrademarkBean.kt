/*
 * Holds one trademark entry of a history list as a HistoryBean subtype.
 */
package com.drasarex.asset.bean

data class HistoryTrademarkBean(
    val goods_info: TrademarkBean,
) : HistoryBean()
