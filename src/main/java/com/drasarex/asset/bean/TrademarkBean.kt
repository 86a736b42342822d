/*
 * Holds one trademark listing as Gson-parsed data plus derived display values: an invalid flag,
 * bounds-checked tag lookup, a title joined from term and accounts, and a labelled feature line.
 * pageStyleValue is mutable PageStyle state starting at 0, declared in the body so data-class
 * equality and copy ignore it. The companion builds a sample PatentBean from a fixed JSON text.
 */
package com.drasarex.asset.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 *    desc   : 商标
 */


data class TrademarkBean(
    val _version: Int,
    val highlight: Highlight,
    val tags: List<String>,
    val accounts: String,
    val all_term: String,
    val created_at: String,
    val feature: String,//适用商品
    var goods_id: String,
    var goods_is_out: Int?,//商品失效标识：2 表示失效
    val goods_price: String,
    val img: String,
    val is_sale: Int,
    val is_top: Int,
    val mark: Int,
    val old_goods_id: String,
    val reg_number: String,
    val reg_time: String,
    val sale_price: String,
    val solesn: String,
    val term: String
) : PageStyle {

    override var pageStyleValue: Int = 0

    /**
     * True only when goods_is_out is exactly 2; null or any other value counts as valid.
     */
    val isLoseEfficacy: Boolean
        get() = goods_is_out == 2



    /**
     * Pairs with getIndexTag: with two tags, index 1 shows while 2 or -1 hides.
     */
    fun showIndexTag(index: Int): Boolean {
        return index in tags.indices
    }

    fun getIndexTag(index: Int): String {
        // An out-of-range index yields an empty string instead of throwing.
        return tags.getOrNull(index) ?: ""
    }

    /**
     * Joins with no separator, so term "35" and accounts "图形" give "35图形"; blank or
     * whitespace-only parts drop out.
     */
    val titleName: String
        get() = "${if (term.isBlank()) "" else term}${if (accounts.isBlank()) "" else accounts}"

    /**
     * An empty feature gives an empty string so no bare label shows, but whitespace-only text
     * still gets the label.
     */
    val featuree: String
        get() = if (feature.isNotEmpty()) "适用项目：$feature" else ""

    companion object {
        /**
         * Parses the JSON anew on each read; the !! throws if Gson returns null.
         */
        val instance: PatentBean
            get() {
                val gson = GsonUtils.getGson()
                val g = gson.fromJson<PatentBean>(
                    "{\n" +
                            "\"is_sale\":1,\n" +
                            "\"reg_number\":\"4649063\",\n" +
                            "\"img\":\"\\/data\\/upload\\/2017-04-14\\/23ddb7de0a446b46-2.png\",\n" +
                            "\"all_term\":\"\",\n" +
                            "\"goods_price\":2000,\n" +
                            "\"goods_id\":\"111110000000049231\",\n" +
                            "\"created_at\":1493030890,\n" +
                            "\"sale_price\":\"0.00\",\n" +
                            "\"is_top\":2,\n" +
                            "\"feature\":\"广告,广告传播,贸易业务的专业咨询,进出口代理,推销(替他人),替他人作中介(替其它企业购买商品或服务),人事管理咨询,商业场所搬迁,计算机数据库信息分类,自动售货机出租\",\n" +
                            "\"reg_time\":1229788800,\n" +
                            "\"old_goods_id\":49231,\n" +
                            "\"term\":\"35\",\n" +
                            "\"accounts\":\"图形\",\n" +
                            "\"solesn\":\"7ZCJYY\",\n" +
                            "\"mark\":4,\n" +
                            "\"_version\":2\n" +
                            "}\n",
                    object : TypeToken<PatentBean>() {}.type
                )
                return g!!
            }
    }
}
