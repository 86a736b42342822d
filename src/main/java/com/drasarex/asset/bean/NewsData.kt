/*
 * Holds one news post as plain strings, each defaulting to empty.
 */
package com.drasarex.asset.bean

data class NewsData(
    val post_date: String="",
    val post_content: String="",
    val post_title: String="",
    val smeta: String ="",
    val post_author: String="",
    val article_url: String="",
    val id: String=""
)
