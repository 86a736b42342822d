/*
 * Pairs a bank name with its String id, compared by value.
 */
package com.drasarex.asset.bean

data class BankInfo(
    val bank_name: String,
    val id: String
)
