/*
 * Immutable bundle of service detail, staff data, recommendations and nested certificate picture
 * lists, where only options may be null.
 */
package com.drasarex.asset.bean

data class ServiceDetail(val detail: ServiceDetailData,val staff: StaffData,val options: String?,val is_collect: Int,
                         val certificate: List<List<PictureData>>,val recommend: List<ServiceRecommend>)
