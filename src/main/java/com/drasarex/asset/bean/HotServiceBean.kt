/*
 * Holds one service listing and derives its shown price, tag text and tag background from
 * real_price and is_hot.
 */
package com.drasarex.asset.bean

import com.drasarex.asset.R

data class HotServiceBean(
    val id: Int,
    val goods_name: String,
    val url: String,
    val second_url: String,
    val goods_price: String,
    val real_price: String,
    val picture: String,
    val solesn: String,
    val detail: String,
    val is_hot: Int,              // 1-hot 2-new 0-没有标记
    val intro: String
) {

    /**
     * A missing, unparsable or non-positive real_price shows 面议; otherwise the value is shown as
     * float text, so "12" becomes "12.0".
     */
    val price: String
        get() {
            var money = real_price.toFloatOrNull() ?: 0f
            return if (money <= 0) "面议" else money.toString()
        }

    val tagStr: String
        get() = if (is_hot == 1) "HOT" else if (is_hot == 2) "NEW" else ""

    /**
     * Gives 0, which is not a drawable id, when is_hot is neither 1 nor 2.
     */
    val tagBackground: Int
        get() = if (is_hot == 1) R.drawable.shape_service_tag_1 else if (is_hot == 2) R.drawable.shape_service_tag_2 else 0
}
