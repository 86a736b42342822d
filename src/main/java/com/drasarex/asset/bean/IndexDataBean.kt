/*
 * Groups many lists and two nested objects into one immutable record. Each field defaults to an
 * empty list or a default-constructed object, so an instance can be built with no arguments.
 */
package com.drasarex.asset.bean

/**
 * news_data is typed as an ArrayList, unlike the read-only List fields, so holders can add or
 * remove entries in place.
 */
data class IndexDataBean(
    val inter_marks: List<InterTrademarkBean> = emptyList(),
    val dynamic_data: List<DynamicData> = emptyList(),
    val android_banner: List<BannerBean> = emptyList(),
    val android_jingang: List<AdvertiseBean> = emptyList(),
    val fixed_data: FixedDataBean = FixedDataBean(),
    val staffs: StaffData = StaffData(),
    val advertise: List<AdvertiseBean> = emptyList(),
    val hot_service: List<HotServiceBean> = emptyList(),
    val goods_brand_info: List<TrademarkBean> = emptyList(),
    val goods_patent_info: List<PatentBean> = emptyList(),
    val goods_bq_info: List<CopyrightBean> = emptyList(),
    val news_data: ArrayList<NewEntity> = arrayListOf()
)
