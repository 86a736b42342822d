/*
 * Holds one listing record as parsed from JSON, with a mutable page style from PageStyle, and
 * derives display checks from its fields: expiry status, whether a tag exists at a position, and
 * whether the trade mode, goods type and industry strings hold text. A companion function parses a
 * fixed JSON literal into a PatentBean.
 */
package com.drasarex.asset.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * @param goods_type_str 商品类型
 * @param goods_industry_str 行业
 */
data class CopyrightBean(
        val goods_industry: String,
        val tags: List<String>,
        val goods_industry_str: String,
        val goods_name: String,
        val goods_price: String,
        val goods_type: String,
        val goods_type_str: String,
        val id: Int,
        var goods_is_out: Int?, // 2 表示失效商品
        val is_top: Int,
        val main_img: List<String>,
        val sale_price: String,
        val solesn: String,
        val accounts: String,
        val transactio_mode_str: String  // 交易模式
) : PageStyle{
        /**
         * Declared in the body rather than the constructor, so the data class leaves it out of
         * equals, hashCode, toString and copy; each new instance starts at 0.
         */
        override var pageStyleValue: Int=0

        //失效商品
        fun isLoseEfficacy() = goods_is_out?.let { it == 2 } ?: false

        //指定位置是否有tag
        fun showIndexTag(index: Int) = tags?.let { index >= 0 && index < it.size } ?: false

        /**
         * Uses the same bounds as showIndexTag: with two tags, index 2 or -1 gives an empty string
         * instead of throwing.
         */
        fun getIndexTag(index: Int) = tags?.getOrNull(index) ?: ""

        /**
         * Each of these three checks is true only when the string has a non-whitespace character,
         * so a value of only spaces counts as absent.
         */
        fun hasTransactioMode()=!transactio_mode_str?.isNullOrBlank()
        fun hasGoodsType1()=!goods_type?.isNullOrBlank()
        fun hasGoodsIndustry1()=!goods_industry?.isNullOrBlank()

        companion object {
                fun getInstance(): PatentBean {
                        val str = "{\n" +
                                "\"id\":1,\n" +
                                "\"solesn\":\"P4AC9093S602\",\n" +
                                "\"goods_name\":\"亨亨小猪\",\n" +
                                "\"goods_price\":\"200000.00\",\n" +
                                "\"main_img\":[\n" +
                                "\"\\/data\\/upload\\/2018-05-13\\/5af7eda16c994.png\",\n" +
                                "\"\\/data\\/upload\\/2018-05-13\\/5af7ee2f80a6b.jpg\"\n" +
                                "],\n" +
                                "\"sale_price\":\"0.00\",\n" +
                                "\"goods_industry\":4,\n" +
                                "\"goods_type\":\"1\",\n" +
                                "\"is_top\":0,\n" +
                                "\"goods_industry_str\":\"美术作品\"\n" +
                                "}"
                        // Gson fills the fields by reflection into the TypeToken's type, and the
                        // !! below throws if parsing yields null.
                        val type = object : TypeToken<PatentBean>() {}.type
                        val bean = GsonUtils.getGson().fromJson<PatentBean>(str, type)
                        return bean!!
                }
        }
}
