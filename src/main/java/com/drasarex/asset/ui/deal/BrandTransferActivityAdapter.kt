/*
 * Fills one row of the brand list from a DealBrandRecommendData item. It sets the logo with a
 * trademark background, a title built from term and accounts, the description, the formatted price
 * and the tag views. It also attaches a click handler that opens the item's own detail page. The
 * provider supplies the activity whose resources hold the background string.
 */
package com.drasarex.asset.ui.deal

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wellanix.framework.glide.setImageUrl
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.DealBrandRecommendData
import com.drasarex.asset.utils.BindingUtils
import com.drasarex.asset.utils.formatPriceOfLogogram

/**
 *item数据填充
 */
class BrandTransferActivityAdapter constructor(
    private val provider: BrandTransferActivityAdapterProvider,
    layoutId: Int,
    datas: MutableList<DealBrandRecommendData>
) : RecyclerAdapter<DealBrandRecommendData>(layoutId, datas) {

    override fun bindViewHolder(
        viewHoder: ViewHoder,
        item: DealBrandRecommendData,
        position: Int
    ) {
        //logo
        val imgType = viewHoder.getView(R.id.img_type) as ImageView
        imgType.setImageUrl(item.img)
        //注册类bg
            BindingUtils.trademarkBackground(
                imgType,
                provider.activity.resources.getString(R.string.inter_bg)
            )
        // Example: term 25 and accounts "ABC" give the title "[25类]ABC".
        viewHoder.setTextString(
            R.id.tv_type_title,
            "[${item.term}类]${item.accounts}"
        )
        viewHoder.setTextString(R.id.tv_type_describe, item.feature)
        val tvTypePrice = viewHoder.getView(R.id.tv_type_price) as TextView
        tvTypePrice.formatPriceOfLogogram(item.goods_price)
        val llItem = viewHoder.getView(R.id.ll_item) as LinearLayout
        // Rows are recycled, so the previous item's tag views must be cleared first. When tags is
        // null, the container stays empty.
        llItem.removeAllViews()
        item.tags?.run { addStyleTagView(this, llItem) }
        //item点击
        viewHoder.setItemViewClick(R.id.command_data, BrandTransferActivityItemClick(item))
    }

}
