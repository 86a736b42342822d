/*
 * Serializable tree node whose nullable lists holds child nodes of the same type.
 */
package com.drasarex.asset.bean

import java.io.Serializable
import java.util.ArrayList

data class BrandCateBean(
    val id: String,
    val term: String,
    val code: String,
    val goods_code: String,
    var name: String,
    val parent: String,
    var level: String?,
    var lists: ArrayList<BrandCateBean>?
) : Serializable
