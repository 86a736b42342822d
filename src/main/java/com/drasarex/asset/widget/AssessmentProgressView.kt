/*
 * Draws a round progress indicator: a dashed outer ring split into done and remaining colours, a
 * pale inner track with a thicker arc over it, and a centred percentage label. setProgress
 * animates the private progress field from its current value to the new one over 300 ms. Each
 * animator update stores the value and posts a redraw, and onDraw reads that field on every pass.
 */
package com.drasarex.asset.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import org.jetbrains.anko.dip

class AssessmentProgressView : View, ValueAnimator.AnimatorUpdateListener {
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

	/**
	 * Both widths are resolved lazily from dp because they need the context; init reads
	 * outerStrokeWidth, which computes it at that point.
	 */
	private val outerStrokeWidth: Float by lazy {
		context.dip(4).toFloat()
	}

	private val innerStrokeWidth: Float by lazy {
		context.dip(7).toFloat()
	}
	var outerPaint: Paint?
	var innerPaint: Paint?
	var textPaint: Paint?

	init {
		outerPaint = Paint().apply {
			isAntiAlias = true
			isFilterBitmap = true
			style = Paint.Style.STROKE
			strokeWidth = outerStrokeWidth
			pathEffect = DashPathEffect(floatArrayOf(context.dip(2).toFloat(), context.dip(3.5f).toFloat()), 0f)
		}
		innerPaint = Paint().apply {
			isAntiAlias = true
			style = Paint.Style.STROKE
			textAlign = Paint.Align.CENTER
		}
		textPaint = Paint().apply {
			isAntiAlias = true
			style = Paint.Style.FILL
			textSize = context.dip(20).toFloat()
			typeface = Typeface.DEFAULT_BOLD
			color = Color.parseColor("#6750FF")
			textAlign = Paint.Align.CENTER
		}
	}

	override fun onDraw(canvas: Canvas?) {
		super.onDraw(canvas)
		// Subtracting the outer stroke width keeps the centred stroke inside the view; for a
		// 200x240 px view with an 8 px stroke, the radius is (200 - 8) / 2 = 96.
		val radius = (Math.min(width, height) - outerStrokeWidth) * .5f
		val centerX = width * .5f
		val centerY = height * .5f
		// Rotating by -90 degrees moves angle zero from three o'clock to twelve, so the gradient
		// stop and the arc both start at the top; the rotation at the end of the drawing undoes
		// this so the label is upright.
		canvas?.rotate(-90f, centerX, centerY)
		// Hard colour stop at the current progress splits the dashed ring into done and remaining parts
		outerPaint?.shader = SweepGradient(
				centerX,
				centerY,
				intArrayOf(Color.parseColor("#6750FF"), Color.parseColor("#D1E2F2")),
				floatArrayOf(progress, progress + 0.0000001f))
		canvas?.drawCircle(centerX, centerY, radius, outerPaint!!)
		innerPaint?.strokeWidth = innerStrokeWidth
		innerPaint?.color = Color.parseColor("#E8EFF6")
		// The track radius is 70/105 of the outer radius, so 96 gives 64.
		canvas?.drawCircle(centerX, centerY, radius * 70f / 105, innerPaint!!)
		innerPaint?.strokeWidth = innerStrokeWidth * 2
		innerPaint?.color = Color.parseColor("#6750FF")
		// The arc uses twice the track width and sits half a track width further out, so its inner
		// edge meets the track's inner edge and it bulges outward.
		val roundRadius = radius * 70f / 105 + innerStrokeWidth * .5f
		canvas?.drawArc(
				centerX - roundRadius,
				centerY - roundRadius,
				centerX + roundRadius,
				centerY + roundRadius,
				0f, progress * 360f, false, innerPaint!!)
		canvas?.rotate(90f, centerX, centerY)
		// A progress of 0.456 becomes 45.6, which is truncated to "45%".
		val t = "${(progress * 100).toInt()}%"
		val fon = textPaint!!.fontMetrics
		// The baseline is shifted so the midpoint between the font's top and bottom lies on
		// centerY.
		val baseline = centerY + ((fon.bottom - fon.top) / 2 - fon.bottom)
		canvas?.drawText(t, centerX, baseline, textPaint!!)
	}

	private var progress = 0f

	/**
	 * The old animator is only detached, not cancelled. The new one starts from the currently
	 * shown value, so a call during an animation carries on from there.
	 */
	fun setProgress(newProgress: Float) {
		valueAnimator?.removeUpdateListener(this)
		valueAnimator?.clone()
		valueAnimator = ValueAnimator.ofFloat(progress, newProgress).apply {
			duration = 300
			addUpdateListener(this@AssessmentProgressView)
		}
		valueAnimator?.start()
	}

	private var valueAnimator: ValueAnimator? = null

	override fun onAnimationUpdate(animation: ValueAnimator?) {
		(animation?.animatedValue as? Float)?.also {
			progress = it
			// postInvalidate lets this redraw request come from any thread.
			postInvalidate()
		}
	}
}
