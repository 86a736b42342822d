/*
 * Mutable account record: bank_id defaults to 6, and the five string fields default to null.
 */
package com.drasarex.asset.bean

data class AccountBean(
        var bank_id: Int = 6,
        var account_name: String? = null,
        var account_bank: String? = null,
        var special_account: String? = null,
        var user_mobile: String? = null,
        var special_id: String? = null
)
