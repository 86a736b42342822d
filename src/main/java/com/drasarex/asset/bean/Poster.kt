/*
 * Carries a poster's fields as plain Int and String values, with data-class equality and copy.
 */
package com.drasarex.asset.bean

data class Poster(
    val add_time: Int,
    val big_img: String,
    val data_type: Int,
    val end_time: Int,
    val icon: String,
    val start_time: Int,
    val sup_id: Int,
    val type: Int,
    val url: String,
    val url_params: String,
    val user_login: String?,
    val mobile: String,
    val invite_url: String?
)
