/*
 * Bundles a patent's detail with staff, collection state, recommendations and chat fields; only
 * im_id is reassignable.
 */
package com.drasarex.asset.bean

data class DealPatentDetailGroupData(
    val detail: DealPatentDetailData,
    val staff: StaffData,
    val is_collect: Int,
    val collect_id: String,
    val recommend: List<DealPatentRecommendData>,
    var im_id: String,
    val im_goods_url: String,
    val im_business: String
)
