/*
 * A pull-to-refresh header that fades the home page title while the user drags. The title is fully
 * visible at rest and fully transparent once the pull reaches the header's full height.
 */
package com.drasarex.asset.ui.homepage

import android.content.Context
import com.wellanix.framework.widget.SimpleTitleView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.drasarex.asset.R
import com.drasarex.asset.widget.MyRefreshHead

class HomeRefreshHead(private val layout: SmartRefreshLayout, context: Context,private val fragment: HomeFragment) : MyRefreshHead(context) {


    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        // The percent is clamped to 0..1 and then inverted. A pull of 0.25 gives alpha 0.75, and
        // any pull past 1 gives alpha 0.
        val alpha =  1 - when  {
            percent <= 0 -> 0f
            percent >= 1 -> 1f
            else -> percent
        }


        val homePageTitleView = fragment.requireView().findViewById<SimpleTitleView>(R.id.homePageTitleView)
        // Alpha is only written when it changes. A missing title view passes this check and is
        // then skipped by the safe call.
        if (homePageTitleView == null || homePageTitleView.alpha != alpha) {
            fragment.requireView().findViewById<SimpleTitleView>(R.id.homePageTitleView)?.alpha = alpha
        }


    }
}
