/*
 * Wraps a string map and copies four of its entries into fields at construction, using an empty
 * string for any missing key.
 */
package com.drasarex.asset.bean

data class PayResult(val rawResult: Map<String, String>) {
    val resultstatus: String
    val result: String
    val memo: String
    val paySuccess: String

    init {
        resultstatus = rawResult["resultStatus"] ?: ""
        result = rawResult["result"] ?: ""
        memo = rawResult["memo"] ?: ""
        paySuccess = rawResult["payInfo"] ?: ""
    }
}
