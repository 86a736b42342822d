/*
 * Pager title that keeps the base selection handling, then on selection turns on fake bold text
 * and uses mSelectBackground, and on deselection uses mNormalBackground.
 */
package com.drasarex.asset.widget.indicator

import android.content.Context
import android.graphics.drawable.Drawable

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class InnerServiceIndicator(context: Context) : SimplePagerTitleView(context) {

  /**
   * Either background may stay null, which leaves the title with no background in that state.
   */
  var mSelectBackground: Drawable? = null
  var mNormalBackground: Drawable? = null

  override fun onSelected(index: Int, totalCount: Int) {
    super.onSelected(index, totalCount)
    paint.isFakeBoldText = true
    background = mSelectBackground
  }

  override fun onDeselected(index: Int, totalCount: Int) {
    super.onDeselected(index, totalCount)
    paint.isFakeBoldText = false
    background = mNormalBackground
  }
}
