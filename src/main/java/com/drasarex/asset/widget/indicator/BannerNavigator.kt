/*
 * Draws a row of equal bar segments, one per page, as a page indicator inside a MagicIndicator.
 * The selected page's segment is painted in currentColor and all other segments in color. setCount
 * stores the page count, and prepareIndicator rebuilds the segment origins on notifyDataSetChanged
 * and on every layout, so the count must be set before either of those runs. onMeasure wraps the
 * view around the segments unless it is given an exact size. onDraw rounds the outer ends of the
 * first and last segments, and only selection changes cause a redraw.
 */
package com.drasarex.asset.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View

import net.lucode.hackware.magicindicator.abs.IPagerNavigator

import org.jetbrains.anko.dip

class BannerNavigator(context: Context) : View(context), IPagerNavigator {

  /**
   * Top-left corner of each segment, one per page; filled by prepareIndicator and read by onDraw.
   */
  private val indicators: ArrayList<PointF>
  private var mTotalCount: Int = 0
  private var mCurrentIndex: Int = 0

  private val mPaint: Paint by lazy {
    Paint(Paint.ANTI_ALIAS_FLAG)
  }
  /**
   * Segment thickness; onDraw also uses half of it as the radius of the rounded ends.
   */
  private var mHeight: Int = context.dip(2)
  private var mSpacing: Int = context.dip(2)
  private var mWidth: Int = context.dip(11)
  /**
   * Each color setter redraws at once, so a new color shows without waiting for a page change.
   */
  var color = 0
    set(value) {
      field = value
      invalidate()
    }
  var currentColor = 0
    set(value) {
      field = value
      invalidate()
    }

  init {
    indicators = ArrayList()
  }

  override fun onAttachToMagicIndicator() {

  }

  override fun onDetachFromMagicIndicator() {

  }

  override fun notifyDataSetChanged() {
    prepareIndicator()
    invalidate()
  }

  private fun prepareIndicator() {
    indicators.clear()
    if (mTotalCount > 0) {
      val y = ((height - mHeight) * 0.5f).toInt()
      val otherHeight = mWidth
      val diameter = otherHeight + mSpacing
      var cx = paddingLeft
      // Segments start at paddingLeft and step by segment length plus gap; e.g. mWidth 33,
      // mSpacing 6 and paddingLeft 0 give x 0, 39, 78, and a view height of 30 with mHeight 6
      // gives y 12.
      for (i in 0..(mTotalCount - 1)) {
        val point = PointF(cx.toFloat(), y.toFloat())
        indicators.add(point)
        cx += diameter
      }
    }
  }

  override fun onPageSelected(position: Int) {
    mCurrentIndex = position
    invalidate()
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageScrollStateChanged(state: Int) {
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec))
  }

  /**
   * The vertical position depends on the laid-out height, so the segment origins are recomputed
   * after each layout.
   */
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    prepareIndicator()
  }

  private fun measureWidth(measureSpec: Int): Int {
    var result = 0
    val mode = View.MeasureSpec.getMode(measureSpec)
    val `val` = View.MeasureSpec.getSize(measureSpec)

    // A wrap-content width fits every segment and gap; e.g. 3 pages at 11dp with 2dp gaps give
    // 37dp plus horizontal padding.
    if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
      result = paddingLeft + paddingRight + mWidth * mTotalCount + (mTotalCount - 1) * mSpacing
    } else if (mode == View.MeasureSpec.EXACTLY) {
      result = `val`
    }

    return result
  }

  private fun measureHeight(measureSpec: Int): Int {
    var result = 0

    val mode = View.MeasureSpec.getMode(measureSpec)
    val `val` = View.MeasureSpec.getSize(measureSpec)

    if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.UNSPECIFIED) {
      result = paddingTop + paddingBottom + mHeight
    } else if (mode == View.MeasureSpec.EXACTLY) {
      result = `val`
    }

    return result
  }

  override fun onDraw(canvas: Canvas?) {
    mPaint.style = Paint.Style.FILL

    val width = mWidth.toFloat()
    val height = mHeight.toFloat()
    val radius = height * 0.5f

    indicators.withIndex().forEach { (index, point) ->
      if (index != mCurrentIndex) {
        mPaint.color = color
      } else {
        mPaint.color = currentColor
      }
      // First segment: a straight body plus an arc inside the height-sized square at its left
      // edge, which rounds the left end.
      if (index == 0) {
        val path = Path()
        path.moveTo(point.x + radius, point.y)
        path.lineTo(point.x + width, point.y)
        path.lineTo(point.x + width, point.y + height)
        path.lineTo(point.x + radius, point.y + height)
        path.addArc(
          point.x,
          point.y,
          point.x + height,
          point.y + height,
          90f,
          270f
        )

        canvas?.drawPath(path, mPaint)
      } else if (index == indicators.lastIndex) {
        val path = Path()
        path.moveTo(point.x, point.y)
        path.lineTo(point.x + width - radius, point.y)
        // 180 + 90 = 270  从270度起点 360顺时针方向 至90 = 180度
        path.addArc(
          point.x + width - height,
          point.y,
          point.x + width,
          point.y + height,
          -90f,
          180f
        )
        path.lineTo(point.x, point.y + height)
        path.lineTo(point.x, point.y)

        canvas?.drawPath(path, mPaint)
      } else {
        // 绘制矩形
        canvas?.drawRect(
          point.x,
          point.y,
          point.x + width,
          point.y + height,
          mPaint
        )
      }
    }
  }

  fun setCount(count: Int) {
    mTotalCount = count
  }
}
