/*
 * Pager title that blends the text color and scales the text size between mNormalSize and
 * mSelectSize as a page is entered or left. Fake bold text is set when the title is selected.
 */
package com.drasarex.asset.widget.indicator

import android.content.Context
import android.util.TypedValue

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.jetbrains.anko.dip

class ZoomPagerBoldTitleView(context: Context) : SimplePagerTitleView(context) {

  var mSelectSize = context.dip(16)
  var mNormalSize = context.dip(14)

  /**
   * The size falls linearly from mSelectSize as leavePercent goes from 0 to 1; with sizes of 48
   * and 42 px, a page that is half left shows 45 px.
   */
  override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      mSelectSize - (mSelectSize - mNormalSize) * leavePercent
    )
  }

  /**
   * Mirror of onLeave, growing from mNormalSize to mSelectSize as enterPercent rises.
   */
  override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      mNormalSize + (mSelectSize - mNormalSize) * enterPercent
    )
  }

  override fun onSelected(index: Int, totalCount: Int) {
    super.onSelected(index, totalCount)
    paint.isFakeBoldText = true
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    super.onDeselected(index, totalCount)
    paint.isFakeBoldText = true
  }
}
