package com.drasarex.asset.bean

//企业认证
data class CompanyCertificate(
    val companyName: String,
    val companyMasterName: String,
    val companyCode: String
)
