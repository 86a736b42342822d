/*
 * Draws the image clipped to a circle centred in the padded content box, with the shorter side as
 * its diameter.
 */
package yz.drasarex.kit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆形头像: 内容裁成以短边为直径的圆。
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        // The same Path is reused on every draw, so it must be cleared or the circles would pile
        // up.
        clip.reset()
        // Example: 100x60 content with no padding gives centre (50, 30) and radius 30.
        clip.addCircle(paddingLeft + w / 2f, paddingTop + h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
        // save and restoreToCount limit the clip to this view's own drawing.
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
