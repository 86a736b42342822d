/*
 * Holds one news post; all fields are mutable Strings with no defaults.
 */
package com.drasarex.asset.bean

data class NewsBean (
    var id: String,
    var post_title: String,
    var post_content: String,
    var post_date: String,
    var desc: String,
    var img: String,
    var link_url: String
)
