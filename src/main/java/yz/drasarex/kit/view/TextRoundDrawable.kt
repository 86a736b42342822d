/*
 * Draws a filled circle whose colour is chosen from a fixed palette by the hash of the given text,
 * with that text centred in white on top. The constructor reduces the input once to one or two
 * upper-cased characters, so each draw only sizes the text to the current bounds and paints. The
 * alpha from setAlpha is kept in mAlpha and applied again after each colour change in draw.
 * Intrinsic size reports the current bounds.
 */
package yz.drasarex.kit.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import java.util.Locale

class TextRoundDrawable(text: String?) : Drawable() {
    private val colors: Array<Int> = arrayOf(
        0xFF1ABC9C.toInt(),
        0xFF16A085.toInt(),
        0xFFF1C40F.toInt(),
        0xFFF39C12.toInt(),
        0xFF2ECC71.toInt(),
        0xFF27AE60.toInt(),
        0xFFE67E22.toInt(),
        0xFFD35400.toInt(),
        0xFF3498DB.toInt(),
        0xFF2980B9.toInt(),
        0xFFE74C3C.toInt(),
        0xFFC0392B.toInt(),
        0xFF9B59B6.toInt(),
        0xFF8E44AD.toInt(),
        0xFFBDC3C7.toInt(),
        0xFF34495E.toInt(),
        0xFF2C3E50.toInt(),
        0xFF95A5A6.toInt(),
        0xFF7F8C8D.toInt(),
        0xFFEC87BF.toInt(),
        0xFFD870AD.toInt(),
        0xFFF69785.toInt(),
        0xFF9BA37E.toInt(),
        0xFFB49255.toInt(),
        0xFFB49255.toInt(),
        0xFFA94136.toInt(),
    )
    private val mTextPaint by lazy { TextPaint(Paint.ANTI_ALIAS_FLAG) }
    private var canvasText = " "
    private val mRect = Rect()
    private var charHash = 0
    private var mAlpha = 255

    init {
        // Null or empty text becomes a single space; text of one or two characters is kept whole
        // and upper-cased; longer text keeps only its first character, so "bob" gives "B" and "ab"
        // gives "AB".
        canvasText = if (text.isNullOrEmpty()) " " else if (text.length <= 2) text.uppercase(Locale.getDefault()) else text[0].toString()
            .uppercase(Locale.getDefault())
        charHash = canvasText.hashCode()
    }

    override fun draw(canvas: Canvas) {
        val min = minOf(bounds.width(), bounds.height())
        // The same text always gets the same colour: "B".hashCode() is 66, and 66 % 26 = 14, so
        // colors[14] is used.
        val cColor = colors[charHash % colors.size]
        mTextPaint.color = cColor
        // Setting color also takes the alpha from that colour, so mAlpha has to be set again after
        // each colour assignment.
        mTextPaint.alpha = mAlpha
        canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, min / 2f, mTextPaint)
        mTextPaint.color = Color.WHITE
        mTextPaint.alpha = mAlpha
        if (canvasText.length == 2) {
            // Two characters get a smaller size, a third of the shorter side instead of a half, so
            // both fit inside the circle.
            mTextPaint.textSize = min / 3f
            mTextPaint.strokeWidth = 3f
            mTextPaint.getTextBounds(canvasText, 0, 2, mRect)
        } else {
            mTextPaint.textSize = min / 2f
            mTextPaint.strokeWidth = 3f
            mTextPaint.getTextBounds(canvasText, 0, 1, mRect)
        }
        val fontMetricsInt = mTextPaint.fontMetricsInt
        // Font metrics top is negative and bottom positive, so this centres the text's
        // top-to-bottom span vertically; height 100, top -30 and bottom 8 give a baseline of (100
        // - 8 + 30) / 2 = 61.
        val baseline = (bounds.height() - fontMetricsInt.bottom - fontMetricsInt.top) / 2f
        mTextPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(canvasText, bounds.width() / 2f, baseline, mTextPaint)
    }


    override fun setAlpha(alpha: Int) {
        mAlpha = alpha
        if (alpha != mTextPaint.alpha) {
            mTextPaint.alpha = alpha
        }
    }


    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        if (colorFilter != mTextPaint.colorFilter) {
            mTextPaint.colorFilter = colorFilter
        }
    }

    /**
     * Reports the bounds already set on the drawable, so both sizes read 0 until setBounds has
     * been called.
     */
    override fun getIntrinsicWidth(): Int {
        return bounds.width()
    }

    override fun getIntrinsicHeight(): Int {
        return bounds.height()
    }
}
