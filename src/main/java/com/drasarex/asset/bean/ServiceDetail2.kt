/*
 * Immutable service detail holder where each section is wrapped in ServiceBody, typed by the kind
 * of element that section holds, and the data class supplies equality and copy.
 */
package com.drasarex.asset.bean

data class ServiceDetail2(val detail: ServiceDetailData2,
                          val header_list: ServiceHeader,
                          val about_list: ServiceBody<IconBean>,//商品介绍
                          val procedure_list: ServiceBody<String>,//办理流程
                          val material_list: ServiceBody<ServiceApply>,//所需材料
                          val certificate_list: ServiceBody<IconBean>,//权威认证
                          val staff: StaffData,val options: String?,val is_collect: Int,
                         val recommend: List<ServiceRecommend>,val im_id: String,val im_goods_url: String,val im_business: String)
