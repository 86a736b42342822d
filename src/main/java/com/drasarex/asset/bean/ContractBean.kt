/*
 * Holds one contract's record as a Serializable data class. getStateStr turns the numeric
 * sign_status into a display label.
 */
package com.drasarex.asset.bean

import java.io.Serializable

//合同
data class ContractBean(
    val id: String,
    val contract_number: String,
    val contract_member_id: String,
    val for_display: String,
    val creator_job_no: String,
    val line_id: String,
    val ctime: String,//创建时间
    val viewpdf_url: String,
    val download_url: String,
    val service_provider: String,
    val sign_status: Int,
    val sign_level: Int,
    val sign_time: String,
    val is_file: String,
    val org: String,
    var terms_agreement: String,
    var agreementUrl: String
):Serializable{
    /**
     * Maps sign_status codes 0 through 9 to fixed labels. Any other code, such as 10 or -1,
     * matches no branch, so the empty string from str's initial value is returned.
     */
    fun getStateStr():String{
        var str=""
        when(sign_status){
            0->str="待签署"
            1->str="已签署"
            2->str="身份验证"
            3->str="上传证件"
            4->str="审核中"
            5->str="认证失败"
            6->str="身份验证不一致"
            7->str="用户待确认"
            8->str="CA认证"
            9->str="签章信息不一致"
        }
        return str
    }
}
