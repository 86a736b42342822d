package com.drasarex.asset.bean

/**
 * Only goods_info takes part in the generated equals and hashCode, not the inherited fields.
 */
data class HistoryCopyrightBeanBean(val goods_info: CopyrightBean) : HistoryBean()
