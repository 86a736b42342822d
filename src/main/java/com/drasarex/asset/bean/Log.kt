/*
 * Pairs a log file with its title and content; isShow, defaulting to 0, is the only mutable field.
 */
package com.drasarex.asset.bean

import java.io.File

data class Log(
    val file:File,
    val title:String,
    val content:String,
    var isShow:Int=0
)
