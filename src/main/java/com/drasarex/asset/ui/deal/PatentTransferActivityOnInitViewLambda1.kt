/*
 * Layout manager whose canScrollVertically is false, so a RecyclerView using it does not scroll
 * vertically itself.
 */
package com.drasarex.asset.ui.deal

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class `PatentTransferActivity$onInitView$$inlined$apply$lambda$1`(context: Context, private val activity: PatentTransferActivity) : LinearLayoutManager(context) {
    override fun canScrollVertically() = false //禁止recycleView滚动
}
