/*
 * Holds tip content; remark defaults to null and focus to 0.
 */
package com.drasarex.asset.bean

data class RechargeTipBean(
    var content: String, var remark: String? = null,
    var focus: Int = 0
)
