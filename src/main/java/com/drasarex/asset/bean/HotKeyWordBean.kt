/*
 * Describes one hot keyword: its name, data type, sort order and link target with jump parameters,
 * and every field has a default.
 */
package com.drasarex.asset.bean

data class HotKeyWordBean(
        val id: String = "",
        //名称
        val name: String = "",
        //数据类型
        val data_type: String = "",
        //排序
        val sort: Long = 0,
        //链接地址
        val url: String = "",
        //跳转类型
        val url_type: Int = 0,
        //跳转参数地址
        val url_params: String = ""
)
