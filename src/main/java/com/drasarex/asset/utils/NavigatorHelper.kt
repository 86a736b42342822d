/*
 * Collects tab styling through chainable setters, each returning the same helper. build then turns
 * a title list into a CommonNavigator and attaches it to the given MagicIndicator. The adapter
 * reads the helper's fields only when it creates each title view or indicator, and reads
 * selectHand only at click time. A click does nothing but call selectHand with the tab index.
 */
package com.drasarex.asset.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * MagicIndicator 文字标签 + 下划线 导航的构建器：选中/未选中的颜色与字号(sp)，下划线宽高、圆角、颜色，
 * 点击标签回调 selectHand(位置)
 */
class NavigatorHelper private constructor(private val context: Context) {

    companion object {
        /**
         * Each call returns a new helper, so styles set on one do not leak into another.
         */
        fun getInstance(context: Context) = NavigatorHelper(context)
    }

    /**
     * Defaults: black when selected and gray otherwise, 16sp selected and 14sp normal, and an
     * unset line size.
     */
    private var selectedColor = Color.BLACK
    private var normalColor = Color.GRAY
    private var selectedTextSize = 16
    private var normalTextSize = 14
    private var selectHand: ((Int) -> Unit)? = null
    /**
     * 0 means unset. getIndicator then keeps LinePagerIndicator's own size and, for the width,
     * uses MODE_MATCH_EDGE.
     */
    private var lineWidth = 0f
    private var lineHeight = 0f
    private var lineColor = Color.BLACK
    /**
     * This is always applied, so with the default 0 the line has square ends.
     */
    private var roundRadius = 0f

    fun setColor(selected: Int, normal: Int) = apply { selectedColor = selected; normalColor = normal }

    fun setTextSize(selected: Int, normal: Int) = apply { selectedTextSize = selected; normalTextSize = normal }

    fun setSelectHand(hand: (Int) -> Unit) = apply { selectHand = hand }

    fun setLineWidth(width: Float) = apply { lineWidth = width }

    fun setLineHeight(height: Float) = apply { lineHeight = height }

    fun setLinePagerColor(color: Int) = apply { lineColor = color }

    fun setRoundRadius(radius: Float) = apply { roundRadius = radius }

    fun build(titles: List<String>, indicator: MagicIndicator): CommonNavigator {
        val navigator = CommonNavigator(context)
        // Adjust mode spreads the tabs evenly across the navigator's width instead of letting them
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                object : SimplePagerTitleView(context) {
                    // super switches the text color, and then the text size is changed to the
                    // selected size.
                    override fun onSelected(index: Int, totalCount: Int) {
                        super.onSelected(index, totalCount)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize.toFloat())
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        super.onDeselected(index, totalCount)
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize.toFloat())
                    }
                }.apply {
                    text = titles[index]
                    // The this@NavigatorHelper qualifier is needed because SimplePagerTitleView
                    // has properties with the same names, which would otherwise shadow the
                    // helper's fields.
                    selectedColor = this@NavigatorHelper.selectedColor
                    normalColor = this@NavigatorHelper.normalColor
                    // Each view starts in its unselected color and size until the navigator
                    // reports a selection.
                    setTextColor(normalColor)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize.toFloat())
                    // With no selectHand set, tapping a tab does nothing.
                    setOnClickListener { selectHand?.invoke(index) }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    // Example: lineWidth 20f gives MODE_EXACTLY with a 20-pixel line, while 0
                    // gives MODE_MATCH_EDGE, where the line follows the title's edges.
                    mode = if (this@NavigatorHelper.lineWidth > 0) LinePagerIndicator.MODE_EXACTLY else LinePagerIndicator.MODE_MATCH_EDGE
                    if (this@NavigatorHelper.lineWidth > 0) this.lineWidth = this@NavigatorHelper.lineWidth
                    // Widths, heights and the radius are used as raw pixels, so callers convert dp
                    // before setting them.
                    if (this@NavigatorHelper.lineHeight > 0) this.lineHeight = this@NavigatorHelper.lineHeight
                    this.roundRadius = this@NavigatorHelper.roundRadius
                    setColors(lineColor)
                }
        }
        // Setting navigator on the indicator attaches it. The navigator is also returned so the
        // caller can bind it to a pager.
        indicator.navigator = navigator
        return navigator
    }
}
