/*
 * Immutable record with no defaults, so all six fields must be supplied: three category
 * collections, each paired with a ServiceInfo.
 */
package com.drasarex.asset.bean

data class BuyBaseInfos(
    val brand_category: List<BrandCategory>,
    val brand_ke_fu: ServiceInfo,
    val copyright_cats: Map<String, String>,
    val copyright_ke_fu: ServiceInfo,
    val patent_goods_type: Map<String, String>,
    val patent_ke_fu: ServiceInfo
)
