/*
 * Groups a deal detail with its collect flag and id, staff, recommendation list and chat fields;
 * only im_id can be reassigned.
 */
package com.drasarex.asset.bean

data class DealBrandDeailGroup(
        val detail: DealBrandDeailData,
        val is_collect: Int,
        val collect_id: String,
        val staff: StaffData,
        val recommend: List<DealBrandRecommendData>,
        var im_id: String,
        val im_goods_url: String,
        val im_business: String
)
