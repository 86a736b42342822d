/*
 * Flat category record whose fields are all Strings except the Int level.
 */
package com.drasarex.asset.bean

data class BrandCategory(val id:String, val l3_sn:String, val level:Int, val name:String, val note:String, val parent:String, val year:String)
