/*
 * Holds one staff record as plain strings and integer codes. The data class generates equals,
 * hashCode, copy and toString.
 */
package com.drasarex.asset.bean

/**
 * Every parameter has a default, so StaffData() builds an empty record; only im_id is a var and
 * can be reassigned after construction.
 */
data class StaffData(
    val avatar: String = "",
    val avatar_2: String = "",
    val card: String = "",
    val charge: Int = 0,
    val manager: Int = 0,
    val name: String = "",
    val phone: String = "",
    val qq: String = "",
    val qqtype: Int = 0,
    val score: String = "",
    val sqq: String = "",
    val style: Int = 0,
    val type: Int = 0,
    val uid: String = "",
    val wechat: String = "",
    val wx2wm: String = "",
    val post_name:String = "",
    val teamname:String = "",
    var im_id:String = ""
)
