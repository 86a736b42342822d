/*
 * usePageStyle1 and usePageStyle3 differ only in corner radius, 8dp or 12dp. Both give the layout
 * a new white GradientDrawable and show or hide the divider from the style code. addAll assigns
 * those codes so that a list filled in pages still reads as one group.
 */
package com.drasarex.asset.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.drasarex.asset.bean.PageStyle
import com.wellanix.framework.util.dp

/**
 * 列表中连续的卡片拼成一组白色圆角块。pageStyleValue：
 * -1 组内第一项（上圆角），0 中间项（无圆角），1 最后一项（下圆角），2 独立一项（四角圆角）。
 * 分割线只在后面还有同组项（-1、0）时显示。
 */
object PageStyleHelper {

    fun usePageStyle1(pageStyle: Int, layout: View?, divider: View? = null) =
        usePageStyle(pageStyle, layout, divider, 8.dp)

    fun usePageStyle3(pageStyle: Int, layout: View?, divider: View? = null) =
        usePageStyle(pageStyle, layout, divider, 12.dp)

    private fun usePageStyle(pageStyle: Int, layout: View?, divider: View?, radius: Float) {
        // Any other value, such as 5, gets no rounded corners and a hidden divider.
        val top = if (pageStyle == -1 || pageStyle == 2) radius else 0f
        val bottom = if (pageStyle == 1 || pageStyle == 2) radius else 0f
        layout?.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so the first four values round the top.
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
        divider?.visibility = if (pageStyle == -1 || pageStyle == 0) View.VISIBLE else View.GONE
    }

    /**
     * 把一页数据接到 target 后面并设好每项的 pageStyleValue：整个列表是一组，
     * 原来的最后一项变为中间项（或第一项）
     */
    fun addAll(target: MutableList<PageStyle>, items: List<PageStyle>) {
        // An empty page leaves the current last item unchanged, so the group stays closed.
        if (items.isEmpty()) return
        // Example: if target holds one item styled 2 and two items are added, that item becomes -1
        // and the new ones become 0 and 1.
        target.lastOrNull()?.let {
            if (it.pageStyleValue == 1) it.pageStyleValue = 0
            else if (it.pageStyleValue == 2) it.pageStyleValue = -1
        }
        // This is read before the new items are appended, so it tells whether the list was empty
        // beforehand.
        val first = target.isEmpty()
        items.forEachIndexed { index, item ->
            val isFirst = first && index == 0
            val isLast = index == items.lastIndex
            item.pageStyleValue = when {
                isFirst && isLast -> 2
                isFirst -> -1
                isLast -> 1
                else -> 0
            }
        }
        target.addAll(items)
    }
}
