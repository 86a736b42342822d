/*
 * Holds two integer counts plus a list of guest entries that may be null.
 */
package com.drasarex.asset.bean

data class GeneralizeGuest (
    val ordered: Int,
    val un_ordered: Int,
    val user_list: List<GeneralizeGuestListBean>?
    )
