/*
 * Pager title whose color and text size follow the scroll fraction in onEnter and onLeave. When
 * selected it snaps to mSelectSize with bold text, and when deselected it snaps to mNormalSize
 * without bold.
 */
package com.drasarex.asset.widget.indicator

import android.content.Context
import android.util.TypedValue

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.jetbrains.anko.dip

/**
 * ZoomPagerTitleView extends [SimplePagerTitleView] and scales its text size while pages
 * are entered or left.
 */

class ZoomPagerTitleView(context: Context) : SimplePagerTitleView(context) {

  /**
   * Both sizes are pixel values from dip and are passed with COMPLEX_UNIT_PX, so they are not
   * scaled for density a second time.
   */
  var mSelectSize = context.dip(16)
  var mNormalSize = context.dip(14)

  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      mSelectSize - (mSelectSize - mNormalSize) * leavePercent
    )
  }

  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      mNormalSize + (mSelectSize - mNormalSize) * enterPercent
    )
  }

  override fun onSelected(index: Int, totalCount: Int) {
    super.onSelected(index, totalCount)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectSize.toFloat())
    paint.isFakeBoldText = true
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    super.onDeselected(index, totalCount)
    // This works out to mNormalSize, e.g. 48 - (48 - 42) = 42 px, which matches the size onLeave
    // ends at.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectSize.toFloat() - (mSelectSize - mNormalSize))
    paint.isFakeBoldText = false
  }
}
