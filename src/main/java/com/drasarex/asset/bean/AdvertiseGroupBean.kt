package com.drasarex.asset.bean

// 广告分组
data class AdvertiseGroupBean(var brand_ad: List<AdvertiseBean>, var copyright_ad: List<AdvertiseBean>, var index_ad: List<AdvertiseBean>,
                              var jiaoyi_ad: List<AdvertiseBean>, var patent_ad: List<AdvertiseBean>)
