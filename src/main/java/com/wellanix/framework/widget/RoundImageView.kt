/*
 * Clips the ImageView's drawing to a rounded rectangle when radius is above zero, and otherwise
 * (zero or negative) to a centred circle whose diameter is the shorter side. The radius comes from
 * the riv_radius attribute or the radius property, whose setter invalidates so that the next
 * onDraw rebuilds the clip path.
 */
package com.wellanix.framework.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.wellanix.framework.R

/**
 * 圆形(radius为0，默认)或圆角图片
 */
class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 圆角半径，单位px；0为圆形
     */
    var radius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val clip = Path()
    private val rect = RectF()

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
            radius = a.getDimension(R.styleable.RoundImageView_riv_radius, 0f)
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Before the view has a size there is nothing to clip, so the image is drawn as it is.
        if (width == 0 || height == 0) return super.onDraw(canvas)
        clip.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        if (radius > 0f) {
            clip.addRoundRect(rect, radius, radius, Path.Direction.CW)
        } else {
            // For example, a 200×100 view gets a circle of radius 50 centred at (100, 50), so the
            // left and right ends are cut off.
            clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        }
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
