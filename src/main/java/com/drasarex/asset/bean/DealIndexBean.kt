package com.drasarex.asset.bean

/**
 * Every list defaults to empty, so any argument left out becomes an empty list rather than null.
 */
data class DealIndexBean(
    val config: List<OptionGroupBean> = emptyList(),
    val marks: List<TrademarkBean> = emptyList(),
    val patents: List<PatentBean> = emptyList(),
    val copyright: List<CopyrightBean> = emptyList(),
    val inter_marks: List<InterTrademarkBean> = emptyList(),
    val android_banner: List<BannerBean> = emptyList()
)
