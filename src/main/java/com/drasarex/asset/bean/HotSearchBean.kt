/*
 * Groups hot keyword lists by category, and each list defaults to empty when the constructor gets
 * no value for it.
 */
package com.drasarex.asset.bean

data class HotSearchBean(
        val inter_brand_hot: List<HotKeyWordBean> = listOf(),
        val service_hot: List<HotKeyWordBean> = listOf(),
        val brand_hot: List<HotKeyWordBean> = listOf(),
        val patent_hot: List<HotKeyWordBean> = listOf(),
        val copyright_hot: List<HotKeyWordBean> = listOf()
)
