/*
 * LinearLayoutManager that reports canScrollVertically as false, so a RecyclerView using it will
 * not scroll vertically.
 */
package com.drasarex.asset.ui.deal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * 禁止纵向滑动的LayoutManager
 */
class NonScrollingLayoutManager(context: Context, private val activity: InterBrandTransferActivity) :
    LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
