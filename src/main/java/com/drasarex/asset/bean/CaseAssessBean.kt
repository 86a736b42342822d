/*
 * Immutable record with no defaults: percent is a Float while count stays a String.
 */
package com.drasarex.asset.bean

data class CaseAssessBean(
    val percent: Float,
    val count: String,
    val tips: String,
    val staff: StaffData
)
