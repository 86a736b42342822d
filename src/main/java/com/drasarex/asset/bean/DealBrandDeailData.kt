package com.drasarex.asset.bean

data class DealBrandDeailData(
    val image_tmp: List<ImgTmp>,
    val accounts: String,
    val all_term: String,
    val app_date: String,
    val area: String,
    val area_str: String,
    val area_img: String,
    val is_mianyi: Int?,
    val brand_certificate: String,
    val describe: String,
    val feature: String,
    val first_pub_number: String,
    val first_pub_time: String,
    val good_sale: String,
    val goods_id: String,
    val goods_images: List<String>,
    val goods_price: String,
    val goods_sn: String,
    val goods_tgr: Int,
    val hits: String,
    val id: String,
    val img: String,
    val template_img: String,
    val is_exclusive: String,
    val is_sale: String,
    val is_tag: String,
    var is_collect: Int,
    val is_top: String,
    val maihui_uid: String,
    val mark: String,
    val mark_str: String,
    val make_price: String,
    val new_icon_back: String,
    val new_icon_position: String,
    val number: String,
    val old_goods_id: String,
    val overdue_time: String,
    val platform: String,
    val pub_date: String,
    val recommend_img: String,
    val reg_number: String,
    val reg_pub_number: String,
    val reg_time: String,
    val sale_price: String,
    val solesn: String,
    val staff_style: String,
    val state: Int,
    var term: String = "",
    val term_small: String,
    var term_str: String = "",
    val tags: List<String>,
    val uid: String,
    val video_cover: String,
    val video_source: String
) {
    //有效期
    fun getValidTime(): String {
        // If either end is missing, the whole range is hidden rather than showing half of it, such
        // as "A至".
        if (reg_time.isNullOrEmpty() || overdue_time.isNullOrEmpty()) {
            return ""
        }
        return "${reg_time}至$overdue_time"
    }

    fun isShowDescribe(): Boolean {
        // A describe that holds only whitespace counts as absent.
        return describe.isNotBlank()
    }

    //商标状态 1.审核，2.在售，3.预定，4.交接，5.已售，6.下架，7.等待，8.不通过，9.删除
    fun getBrandStatus(): String {
        // Codes outside 1 to 9 map to an empty label instead of failing.
        when (state) {
            1 -> return "审核"
            2 -> return "在售"
            3 -> return "预定"
            4 -> return "交接"
            5 -> return "已售"
            6 -> return "下架"
            7 -> return "等待"
            8 -> return "不通过"
            9 -> return "删除"
            else -> return ""
        }
    }

    //第9类
    fun getTermInfo(): String {
        // With term "9" and term_str "X" this gives "第9类-X". Both default to "", so an unset pair
        // still yields the bare "第类-".
        return "第$term" + "类" + "-" + "$term_str"
    }
}
