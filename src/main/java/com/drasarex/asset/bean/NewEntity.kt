/*
 * Groups a list of NewsData under an id, name and term, each defaulting to empty.
 */
package com.drasarex.asset.bean

data class NewEntity(val id: String="",
val name: String="",  //名称
val term: String="",
val data: List<NewsData> = emptyList())
