/*
 * Holds one patent listing parsed from JSON, with helpers a view can query for tags, type text,
 * industry text and a lapsed state, plus a separate PageStyle value.
 */
package com.drasarex.asset.bean

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

data class PatentBean(
    val accounts: String,
    val goods_industry: String,
    val tags: List<String>,
    val goods_industry_str: String,
    var goods_is_out: Int?,
    val goods_price: String,
    val goods_type: String,
    val goods_type_str: String,
    val id: Int,
    val img: String,
    val is_top: Int,
    val sale_price: String,
    val solesn: String
) : PageStyle {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts at 0.
     */
    override var pageStyleValue: Int = 0

    /**
     * 是否失效状态
     */
    fun isLoseEfficacy(): Boolean = goods_is_out != null && goods_is_out == 2

    fun showIndexTag(index: Int): Boolean {
        return index in tags.indices
    }

    /**
     * Returns an empty string for any index outside tags; for example, index 2 with two tags gives
     * "".
     */
    fun getIndexTag(index: Int): String {
        return tags.getOrNull(index) ?: ""
    }

    fun hasGoodsType(): Boolean {
        return goods_type_str.isNotBlank()
    }

    /**
     * Checks the raw goods_type rather than goods_type_str; a whitespace-only value counts as
     * absent.
     */
    fun hasGoodsType1(): Boolean {
        return goods_type.isNotBlank()
    }

    fun hasGoodsIndustry1(): Boolean {
        return goods_industry.isNotBlank()
    }

    companion object {
        fun getInstance(): PatentBean {
            // Parses a fixed JSON literal with Gson; the !! throws if the result is null.
            val bean = GsonUtils.getGson()
                .fromJson<PatentBean>(
                    "{\"id\":1276,\"solesn\":\"8471797554\",\"accounts\":\"一种3‑芳醚基吡唑化合物的合成方法\",\"goods_price\":\"16500.00\",\"img\":\"\",\"sale_price\":\"0.00\",\"goods_industry\":1,\"goods_type\":1,\"is_top\":2,\"goods_industry_str\":\"农林牧业\",\"goods_type_str\":\"发明专利\"}",
                    object : TypeToken<PatentBean>() {}.type
                )!!
            return bean
        }
    }
}
