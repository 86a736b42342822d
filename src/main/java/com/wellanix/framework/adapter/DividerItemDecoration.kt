/*
 * An item decoration that reserves spacePx after every item except the last one. The space goes
 * below each item in a vertical list and to its right in a horizontal one, and is painted in the
 * given color. getItemOffsets makes the room and onDraw fills the same area. Both skip the last
 * adapter position and views with no position.
 */
package com.wellanix.framework.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.util.dp

/**
 * 列表项之间的间隔(不含最后一项之后)，space单位dp，color为间隔颜色(默认透明)
 */
class DividerItemDecoration(space: Float, @ColorInt private val color: Int = Color.TRANSPARENT) :
    RecyclerView.ItemDecoration() {

    /**
     * Converted once at construction and truncated to whole pixels, e.g. 0.5 dp at density 3
     * becomes 1 px.
     */
    private val spacePx = space.dp.toInt()
    private val paint = Paint().apply { this.color = this@DividerItemDecoration.color }

    /**
     * A missing layout manager, or one that is not a LinearLayoutManager, counts as vertical.
     */
    private fun isVertical(parent: RecyclerView): Boolean =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // count - 1 is the last position. With an empty adapter it is -1, so every view returns
        // here with no offset.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) return
        if (isVertical(parent)) outRect.bottom = spacePx else outRect.right = spacePx
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A fully transparent color skips drawing; the offsets still leave the gap.
        if (Color.alpha(color) == 0) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            if (isVertical(parent)) {
                // The bar starts at the child's bottom edge and is spacePx tall, exactly the area
                // getItemOffsets added below the child.
                val top = child.bottom.toFloat()
                c.drawRect(child.left.toFloat(), top, child.right.toFloat(), top + spacePx, paint)
            } else {
                val left = child.right.toFloat()
                c.drawRect(left, child.top.toFloat(), left + spacePx, child.bottom.toFloat(), paint)
            }
        }
    }
}
