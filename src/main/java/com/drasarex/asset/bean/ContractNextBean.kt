/*
 * Holds one member's contract-signing record (identity, document images, bank card, signing state)
 * and reports whether the member has filled in their details.
 */
package com.drasarex.asset.bean

data class ContractNextBean (
    val id:String,
    val member_id:String,
    val username:String,
    val phone:String,
    val email:String,
    val name:String,
    val id_type:String,   //证件类型
    val idcard:String,
    val bank_card:String,
    val front_url:String,
    val back_url:String,
    val hold_url:String,
    val sign_status:Int,   // 状态
    val sign_level:Int,   //签约等级
    val sign_time:String,
    val transaction_id:String,
    val customer_id:String,
    val serial_no:String,
    val terms_agreement:Int
){
    /**
     * Counts as filled only when transaction_id has non-whitespace text, so an empty or all-space
     * value gives false.
     */
    fun isFillData()= !transaction_id.isNullOrBlank()  //是否已经填写资料
}
