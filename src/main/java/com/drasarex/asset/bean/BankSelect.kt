/*
 * Wraps one BankInfo; as a plain class, equality is by reference.
 */
package com.drasarex.asset.bean

class BankSelect(
    val bankInfo: BankInfo
)
