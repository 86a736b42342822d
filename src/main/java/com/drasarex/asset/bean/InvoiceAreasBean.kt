/*
 * An area entry that a picker lists by its name.
 */
package com.drasarex.asset.bean

import com.contrarywind.interfaces.IPickerViewData

data class InvoiceAreasBean(
    val id: Int,
    val name: String,
    val reid: Int,
    val disorder: Int,
) : IPickerViewData {

    /**
     * The picker shows the name unchanged.
     */
    override fun getPickerViewText(): String {
        return name
    }
}
