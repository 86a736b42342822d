/*
 * Holds one bank card record with account, location, review status and reason, plus helpers that
 * format the reason and the area into single strings.
 */
package com.drasarex.asset.bean

data class MyBankCard(
    val auth_id: Double,
    var bank_account: String,
    var bank_card: String,
    val bank_area: String,
    val bank_city: String,
    var bank_name: String,
    val branch_name: String,
    val bank_reason: String,
    val bank_status: Int,
    var bankid: Int,
    val create_time: String,
    val creator: Int,
    var bank_phone: String,
    val id: String?,
    val source: Int,
    val type: Int,
    val uid: Int,
    var isChange: Boolean
) {
    //失败原因
    fun getDefeatedInfo(): String {
        return "失败原因:$bank_reason"
    }

    fun getBankArea(): String {
        // An empty city returns the area alone; area "A" with city "B" gives "A-B".
        return if (bank_city.isEmpty()) {
            bank_area
        } else {
            "$bank_area-$bank_city"
        }
    }
}
