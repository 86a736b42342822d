/*
 * Binds one patent row by applying page style 1 from pageStyleValue to the root and divider and
 * attaching a PatentClickListener.
 */
package com.drasarex.asset.ui.aboutme.history

import com.drasarex.asset.bean.PatentBean
import com.drasarex.asset.databinding.ItemBrowsingHistoryPatentBinding
import com.drasarex.asset.utils.PageStyleHelper

/**
 * 专利项的绑定。
 */
internal object PatentItemBinder : (ItemBrowsingHistoryPatentBinding, PatentBean, Int) -> Unit {
    override fun invoke(itemBinding: ItemBrowsingHistoryPatentBinding, data: PatentBean, i: Int) {
        PageStyleHelper.usePageStyle1(data.pageStyleValue, itemBinding.root, itemBinding.itemCollectionDivider)
        // A new listener on each bind replaces the one set for the row's previous data.
        itemBinding.root.setOnClickListener(PatentClickListener(data))
    }
}
