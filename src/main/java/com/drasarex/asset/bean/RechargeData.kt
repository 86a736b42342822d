/*
 * Bundles an Int flag, staff data and two nullable lists, all reassignable.
 */
package com.drasarex.asset.bean

data class RechargeData(
    var is_have: Int,
    var staffs: StaffData,
    var account: ArrayList<AccountBean>?,
    var tips: ArrayList<RechargeTipBean>?
)
