/*
 * Holds one invoice record as a Serializable data class and turns its numeric and string codes
 * into display labels. Optional lists and address parts are read through getters that return an
 * empty string instead of failing on null values or short lists.
 */
package com.drasarex.asset.bean

import java.io.Serializable

data class InvoiceBean(
    val id: String,
    val money: String,
    val all_money: String,
    val state: Int,
    val style: Int,
    val created: Long,
    val bill_type: Int,
    val bill_start: String,//发票抬头
    val bill_style: Int,
    val tax_num: String,
    val order_sn: String,
    val accounts: String,//账号
    val lines_name: String,//线路名
    val staff_style: String,
    val order_id: String,
    val amount: String,
    val bill_id: String,
    val pics:List<String>?,
    val phone:String,
    val area:String?,
    val area_name:String?,
    val city_name:String?,
    val fp_ext:List<String>?,
):Serializable{



    fun getBillStyle():String{
        // Codes 1 and 2 select the paper ordinary and paper special VAT labels; any other value, 0
        // included, gives the electronic ordinary label.
        return when(bill_style)
        {
            1->"纸质增值税普通发票"
            2->"纸质增值税专用发票"
            else->"电子增值税普通发票"
        }
    }
    fun getInfo(index:Int):String{
        if(fp_ext.isNullOrEmpty())
        {
            return ""
        }
        // With two entries, index 1 returns the second one and index 2 falls through to an empty
        // string.
        if(fp_ext.size>=index+1)
        {
            return fp_ext[index]
        }
        return ""
    }
    fun getReceivePath():String{
        // A null part becomes an empty string, so a missing area name still leaves the city name.
        return (area_name?:"")+(city_name?:"")
    }
    fun getReceiceDetailPath():String{
        return area?:""
    }
    /**
     * Unlike getStateStr, state 5 counts as processing here and state 0 reads as not requested.
     */
    fun getStateStr1():String{
        when(state)
        {
            0->return "未索取"
            1,2,5->return "处理中"
            3->return "已开票"
            4->return "已拒绝"
        }
        return ""
    }
    fun getStateStr():String{
        when(state)
        {
            // State 0 shows the issue-invoice label rather than a status.
            0->return "开票"
            1,2->return "处理中"
            3->return "已开票"
            4->return "已拒绝"
        }
        return ""
    }

    fun hasImage():Boolean {
        if (pics.isNullOrEmpty())
            return false
        return true
    }

    fun getImage(index: Int):String {
        if (pics == null) return ""
        // An out-of-range index is caught and ends in the empty string below.
        try {
            return pics[index]
        }catch (e:Exception) {
        }
        return ""
    }
    fun getPhoneNum():String{
        return if(phone.isNullOrBlank()) "" else phone
    }

    fun getStaffStyleStr():String{
        return when(staff_style)
        {
                "1"->"商标转让"
                "2"->"商标注册"
                "3"->"专利转让"
                "4"->"版权服务"
                "5"->"专利申请"
                "6"->"商标转让"
            else->"版权转让"
        }
    }
}
