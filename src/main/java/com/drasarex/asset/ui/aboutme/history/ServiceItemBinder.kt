/*
 * Binds one service row by applying page style 1 from pageStyleValue to the root and divider and
 * attaching a ServiceClickListener.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.ServiceDetailData
import com.drasarex.asset.databinding.ItemBrowsingHistoryServerBinding
import com.drasarex.asset.utils.PageStyleHelper

/**
 * 服务项的绑定。
 */
internal object ServiceItemBinder : (ItemBrowsingHistoryServerBinding, ServiceDetailData, Int) -> Unit {
    override fun invoke(itemBinding: ItemBrowsingHistoryServerBinding, data: ServiceDetailData, i: Int) {
        PageStyleHelper.usePageStyle1(data.pageStyleValue, itemBinding.root, itemBinding.itemCollectionDivider)
        // A new listener on each bind replaces the one set for the row's previous data.
        itemBinding.root.setOnClickListener(ServiceClickListener(data))
    }
}
