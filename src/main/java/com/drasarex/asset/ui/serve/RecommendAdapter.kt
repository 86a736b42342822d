/*
 * Binds each recommended service into a list row: its hot or new tag, background image, title,
 * intro and formatted real price.
 */
package com.drasarex.asset.ui.serve

import android.widget.ImageView
import android.widget.TextView
import com.wellanix.framework.glide.setImageUrl
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.ServiceRecommend
import com.drasarex.asset.utils.formatPriceOfLogogram

class RecommendAdapter internal constructor(internal val provider: RecommendAdapterProvider,layout: Int, list: List<ServiceRecommend>): RecyclerAdapter<ServiceRecommend>(layout, list) {

    /**
     * Holder and data must be non-null. is_hot equal to 1 shows the hot icon, and any other value
     * shows the new icon.
     */
    override fun bindViewHolder(hoder: ViewHoder?, data: ServiceRecommend?, position: Int) {

        // 设置最新/热销标识
        hoder!!.getView<ImageView>(R.id.img_tag).setImageResource(if (data!!.is_hot==1) R.drawable.icon_hot else R.drawable.icon_new)

        // 设置服务的背景图
        hoder.getView<ImageView>(R.id.img_bg).setImageUrl(url = data.picture)

        // 设置服务的标题
        hoder.setTextString(R.id.tv_title, data.title)

        // 设置服务的描述
        hoder.setTextString(R.id.tv_desc, data.intro)

        // 设置价钱
        hoder.getView<TextView>(R.id.tv_price).formatPriceOfLogogram(data.real_price)
    }
}
