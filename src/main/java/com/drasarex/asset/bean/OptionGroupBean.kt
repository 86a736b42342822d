/*
 * Holds one option group with its options and a lazily created list of selected strings, which
 * every mutator and lookup reaches through select.
 */
package com.drasarex.asset.bean

data class OptionGroupBean(
    val name: String = "",
    val key: String = "",
    val type: Int = 0,//0单选   1 多选
    var data: ArrayList<OptionBean> = arrayListOf(),
) {

    /**
     * Any type other than 0 gets the multi-select label.
     */
    val typee get() = if (type == 0) "" else "(多选)"

    private var selectBacking: ArrayList<String>? = null

    val select: List<String>
        get() {
            if (selectBacking == null) {
                selectBacking = ArrayList()
            }
            return selectBacking!!
        }

    fun addSelect(str: String) {
        // Reading select first creates the backing list, so the add below is never skipped.
        select
        selectBacking?.add(str)
    }

    fun removeSelect(str: String) {
        select
        selectBacking?.remove(str)
    }

    fun removeAllSelect() {
        select
        selectBacking?.clear()
    }

    fun isSelect(str: String): Boolean {
        select
        val index = selectBacking?.indexOf(str)
        return index != null && index >= 0
    }


}
