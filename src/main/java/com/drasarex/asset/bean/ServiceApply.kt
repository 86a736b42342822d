/*
 * Pairs a title with a list of ApplyStep entries.
 */
package com.drasarex.asset.bean

data class ServiceApply(
    val title: String,
    val step_list: ArrayList<ApplyStep>
)
