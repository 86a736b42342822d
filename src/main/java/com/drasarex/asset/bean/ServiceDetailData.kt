/*
 * Holds one service or goods record read from JSON and derives display values from its raw fields:
 * a sold-out flag, a tag label and drawable from is_hot, and whether one, two or three discount
 * tiers exist. PageStyle is met by a mutable pageStyleValue starting at 0. The companion builds an
 * instance from a JSON object carrying only an id.
 */
package com.drasarex.asset.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.drasarex.asset.R

data class ServiceDetailData(
    val add_time: Int,
    val advantage: String,
    val case_content: String,
    val case_title: String,
    val collect_range: Int,
    val concept: String,
    var goods_is_out: Int?,
    val datas: String,
    val del_flag: Int,
    val detail: String,
    val flow: String,
    val free_gift: String,
    val home_list_order: Int,
    val icon: String,
    var id: String,
    val intro: String,
    val is_hot: Int,
    val keywords: Int,
    val list_order: Int,
    val num: Int,
    val other: Int,
    val picture: String,
    val price: String,
    val price_1: String,
    val price_2: String,
    val price_3: String,
    val real_price: String,
    val role_type: Int,
    val second_url: String,
    val share_range: Int,
    val staff_style: Int,
    val status: Int,
    val time_limit: String,
    val times_range: Int,
    val title: String,
    val type: Int,
    val updated_at: String,
    val url: String,
    val wx_agent_type: Int,
    val wx_lr_type: Int,
    val wx_type: Int,
    val xcx_img: String,
    val img: String,              //图片
    val goods_price: String,      //商品金额
    val accounts: String,         //商品数量 显示型
    val min_num: Int,             //最小购买数量
    val num_range_price:MutableList<ServiceDetailNumber>?,      //折扣信息列表
    val help_content:String?,        //商品帮助信息
    val help_title:String?,
    val help_url:String?
):PageStyle{

    override var pageStyleValue: Int = 0

    /**
     * goods_is_out is nullable, so null or any value other than 2 gives false.
     */
    val isLoseEfficacy: Boolean get() = goods_is_out == 2

    // is_hot: 1 = hot, 2 = new
    val tagStr:String get() = when(is_hot){
        1 -> "HOT"
        2 -> "NEW"
        else -> ""
    }

    /**
     * Gives 0 for any is_hot other than 1 or 2, in step with the empty tagStr, so no drawable id
     * is supplied then.
     */
    val tagBackground:Int get() = when(is_hot){
        1 -> R.drawable.shape_service_tag_1
        2 -> R.drawable.shape_service_tag_2
        else -> 0
    }

    /**
     * False for both a null list and an empty one.
     */
    val isShowDiscountInfo:Boolean get() = !(num_range_price == null || num_range_price.isEmpty())

    /**
     * With a two-entry list this is true while the third-tier check stays false.
     */
    val isShowSecondDiscountInfo:Boolean get() = !num_range_price.isNullOrEmpty() && num_range_price.size > 1

    val isShowThirdlyDiscountInfo:Boolean get() = !num_range_price.isNullOrEmpty() && num_range_price.size > 2

    companion object{
        fun getInstance():ServiceDetailData{
            // Only id comes from the JSON, and Gson reads the number 1276 into the String id
            // field.
            return GsonUtils.getGson().fromJson<ServiceDetailData>("{\"id\":1276}",object : TypeToken<ServiceDetailData>(){}.type)!!
        }
    }
}
