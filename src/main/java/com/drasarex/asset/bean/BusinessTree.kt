/*
 * Recursive tree node whose children list holds further nodes; an empty list, the default, makes a
 * node a leaf.
 */
package com.drasarex.asset.bean

import com.contrarywind.interfaces.IPickerViewData

data class BusinessTree(
    val children: List<BusinessTree> = listOf(),
    val id: String = "",
    val name: String = "",
    val path_name: String = "",
    val pid: String = "",
    val project: String = "",
    val staff_style: String = "",
    val type: String = ""
):IPickerViewData {
    /**
     * A picker view shows each node by its name alone.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
