/*
 * Draws a ring of radius 50px centred in the view, with a second ring's arc over it that grows
 * clockwise from the top as progress rises. onSizeChanged stores the size used for centring, and
 * updateProgress stores the value and requests a redraw through postInvalidate, which may be
 * called from any thread.
 */
package yz.drasarex.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 自带进度的圆
 **/
class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    var whiteCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var greenCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Read as a percentage: 25 gives a 90° sweep and 100 a full circle.
     */
    var currentProgress = 0f //当前进度
    var heights = 0
    var widths = 0


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle((widths / 2).toFloat(), (heights / 2).toFloat(), 50f, whiteCirclePaint)
        // Square bounding box of the same 50px radius, so the arc lies exactly on the ring drawn
        // above.
        val rectF = RectF((widths / 2 - 50).toFloat(), (heights / 2 - 50).toFloat(), (widths / 2 + 50).toFloat(), (heights / 2 + 50).toFloat())
        // Start angle -90 is the top; sweep = progress / 100 * 360, so 50 gives 180°. useCenter
        // false strokes only the arc, with no wedge to the centre.
        canvas?.drawArc(rectF, -90f, (currentProgress / 100 * 360), false, greenCirclePaint)
    }

    //view大小变化时的回调
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widths = w
        heights = h
    }

    /**
     * 设置画笔
     */
    init {
        whiteCirclePaint.style = Paint.Style.STROKE
        whiteCirclePaint.strokeWidth = 10f
        whiteCirclePaint.color = Color.parseColor("#ffffff")
        greenCirclePaint.style = Paint.Style.STROKE
        greenCirclePaint.strokeWidth = 10f
        greenCirclePaint.color = Color.parseColor("#20c064")
    }


    /**
     * 刷新进度
     */
    fun updateProgress(currentProgress: Float) {
        this.currentProgress = currentProgress
        postInvalidate()
    }
}
