/*
 * An area entry that holds child entries plus a mutable count and selection flag.
 */
package com.drasarex.asset.bean

import java.util.ArrayList

data class FiltrateAreaBean(
    val child: ArrayList<FiltrateAreaChild> = ArrayList(),
    var data_num: Int = 0,
    val id: String = "",
    val name: String = "",
    var isSelected: Boolean = false,
)
