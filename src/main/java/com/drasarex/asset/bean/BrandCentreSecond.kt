/*
 * Tree node whose nullable lists holds nested nodes; name and type are mutable.
 */
package com.drasarex.asset.bean

import java.util.ArrayList

data class BrandCentreSecond(
    val id:String,
    var name:String,
    val parent:String,
    var type : String?,
    var lists : ArrayList<BrandCentreSecond>?
)
