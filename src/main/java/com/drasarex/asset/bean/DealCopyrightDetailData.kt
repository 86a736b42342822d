package com.drasarex.asset.bean

data class DealCopyrightDetailData(
    val actors: String,
    val img: String,
    val area: Int,
    val is_collect: Int,
    val auth_area: String,
    val auth_area_str: String,
    val auth_limit: String,
    val auth_mode: String,
    val is_mianyi: Int?,
    val staff_style: String,
    val auth_mode_str: String,
    val auth_range: String,
    val auth_range_str: String,
    val auther_intro: String,
    val certificate_picture: String,
    val details: String,
    val director: String,
    val goods_industry: Int,
    val goods_industry_str: String,
    val goods_name: String,
    val goods_price: String,
    val goods_sn: String,
    val goods_tgr: Int,
    val goods_type: String,
    val goods_xsjl: Int,
    val goods_xsr: Int,
    val goods_xszg: Int,
    val id: String,
    val is_sale: Int,
    val main_img: List<String>?,
    val minutes: Int,
    val numbers: Int,
    val pub_date: String,
    val reg_state: Int,
    val sale_price: String,
    val solesn: String,
    val state: Int,
    val tags: List<String>,
    val time_years: Int,
    val transactio_mode: String,
    val transactio_mode_str: String,
    val uid: Int?,
    val works_intro: String
    ){

    /**
     * Joins the three texts in order with no separator, so "A", "", "B" yields "AB".
     */
    fun getDescribe() :String{
        return auther_intro + works_intro + details
    }
    /**
     * A description made only of whitespace is hidden, even though getDescribe would still return
     * those spaces.
     */
    fun isShowDescribe() :Boolean{
        return auther_intro.isNotBlank() || works_intro.isNotBlank() || details.isNotBlank()
    }
    /**
     * Both a null and an empty main_img mean no banner.
     */
    fun isShowBanner() :Boolean{
        return  !main_img.isNullOrEmpty()
    }
}
