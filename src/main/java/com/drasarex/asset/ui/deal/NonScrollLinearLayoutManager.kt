/*
 * canScrollVertically always returns false, so a RecyclerView using this manager never scrolls
 * vertically by itself.
 */
package com.drasarex.asset.ui.deal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 解决RecyclerView子view嵌套滑动方法
 */
class NonScrollLinearLayoutManager(context: Context?,
                                   private val activity: BrandTransferActivity) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }

}
