/*
 * Area record that a picker view can list as an option.
 */
package com.drasarex.asset.bean

import com.contrarywind.interfaces.IPickerViewData

data class AreasBean(val area_id: Int, val area_name: String, val parent_id: Int, val area_type: Int):IPickerViewData{
    /**
     * Only area_name is displayed, so identical names look alike.
     */
    override fun getPickerViewText(): String {
        return area_name
    }

}
