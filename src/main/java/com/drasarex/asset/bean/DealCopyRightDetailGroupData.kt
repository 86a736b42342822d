/*
 * Groups a deal's detail, collect state, staff and recommendations.
 */
package com.drasarex.asset.bean

/**
 * No defaults; only im_id is mutable, and all three im fields may be null.
 */
data class DealCopyRightDetailGroupData(
    val detail: DealCopyrightDetailData,
    val is_collect: Int,
    val collect_id: String,
    val staff: StaffData,
    val recommend: List<DealCopyrightRecommendData>,
    var im_id: String?,
    val im_goods_url: String?,
    val im_business: String?
)
