package com.drasarex.asset.bean

/**
 * 选择的类型
 * @param selectType 所选的类型
 */
class WillSellSelectType(
        val selectType:SimpleKeyValue
){
}
