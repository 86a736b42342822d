/*
 * Holds one advertisement record as an immutable value, with equals, hashCode and copy generated
 * from all twelve fields.
 */
package com.drasarex.asset.bean

data class AdvertiseBean(val name: String, val type: String, val data_type: String,
                         val sort: String, val icon: String, val big_img: String,
                         val url: String, val url_type: String, val url_params: String,
                         val start_time: Long, val end_time: Long, val add_time: Long)
