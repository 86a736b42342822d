/*
 * Mutable selectable option; every field has a default, so no-argument construction works.
 */
package com.drasarex.asset.bean

data class ServicePopSelectData(
    var title: String = "",
    var value: String = "",
    var id: Int = 0,
    var isSelect: Boolean = false
)
