/*
 * Binds one trademark row by applying page style 1 from pageStyleValue to the root and divider and
 * attaching a TrademarkClickListener.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.TrademarkBean
import com.drasarex.asset.databinding.ItemBrowsingHistoryTrademarkBinding
import com.drasarex.asset.utils.PageStyleHelper

/**
 * 商标项的绑定。
 */
internal object TrademarkItemBinder : (ItemBrowsingHistoryTrademarkBinding, TrademarkBean, Int) -> Unit {
    override fun invoke(itemBinding: ItemBrowsingHistoryTrademarkBinding, data: TrademarkBean, i: Int) {
        PageStyleHelper.usePageStyle1(data.pageStyleValue, itemBinding.root, itemBinding.itemCollectionDivider)
        // A new listener on each bind replaces the one set for the row's previous data.
        itemBinding.root.setOnClickListener(TrademarkClickListener(data))
    }
}
