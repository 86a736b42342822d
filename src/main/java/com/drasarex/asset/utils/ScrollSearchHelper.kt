/*
 * Listens to AppBarLayout offsets, maps each one to a collapse fraction from 0 to 1, and drives
 * the search box's width and upward shift and the title's alpha from that one number.
 */
package com.drasarex.asset.utils

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * AppBar 滚动时搜索框随之变化：展开时搜索框宽 maxWidth、标题(logo)不透明；
 * 折叠过程中搜索框宽度线性缩到 minWidth，标题渐隐，搜索框上移 offsetY。
 */
class ScrollSearchHelper(
    private val searchView: View,
    private val titleView: View,
    private val minWidth: Int,
    private val maxWidth: Int,
    private val offsetY: Int = 0
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // Example: range 200 and offset -50 give 0.25. With maxWidth 300 and minWidth 100, the
        // width becomes 300 - 200 * 0.25 = 250.
        val fraction = if (range <= 0) 0f else (abs(verticalOffset).toFloat() / range).coerceIn(0f, 1f)
        // Without layout params the whole update is skipped, including the alpha and the shift.
        val params = searchView.layoutParams ?: return
        val width = (maxWidth - (maxWidth - minWidth) * fraction).toInt()
        // Reassigning layoutParams requests a new layout, so it is skipped when the width has not
        // changed.
        if (params.width != width) {
            params.width = width
            searchView.layoutParams = params
        }
        searchView.translationY = -offsetY * fraction
        titleView.alpha = 1 - fraction
    }
}
