/*
 * Holds one entry of GeneralizeGuest's user_list, and every field is required.
 */
package com.drasarex.asset.bean

data class GeneralizeGuestListBean(
    val avatar: String ,
    val create_time: String ,
    val id: Int ,
    val is_ordered: Int ,
    val mobile: String,
)
