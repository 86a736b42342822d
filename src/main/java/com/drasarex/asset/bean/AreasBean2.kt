/*
 * Region record that a picker view can list as an option.
 */
package com.drasarex.asset.bean

import com.contrarywind.interfaces.IPickerViewData

data class AreasBean2(val id: Int, val name: String, val reid: Int, val disorder: Int): IPickerViewData{
    /**
     * Only name is displayed; the other fields stay hidden.
     */
    override fun getPickerViewText(): String {
        return name
    }

}
