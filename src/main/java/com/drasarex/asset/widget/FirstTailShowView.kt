/*
 * Shows a horizontal row of two text views: a leading label of fixed width followed by a trailing
 * text. The constructor sets the row orientation, then initWithAttrs reads the XML attributes,
 * using the field values as defaults. It applies them to both child views, and only after that are
 * the children added.
 */
package com.drasarex.asset.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.drasarex.asset.R
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.sp
import org.jetbrains.anko.textColor

class FirstTailShowView : LinearLayout {
	var firstText: String? = null
	var tailText: String? = null
	val firstTextView = TextView(context)
	val tailTextView = TextView(context)
	var firstWidth = context.dip(100)
	/**
	 * MATCH_PARENT is -1 and is kept unless the tailWidth attribute supplies a pixel size.
	 */
	var tailWidth = ViewGroup.LayoutParams.MATCH_PARENT
	/**
	 * These start as sp numbers, but initWithAttrs replaces them with pixel sizes.
	 */
	var firstTextSize = 14
	var tailTextSize = 14
	var firstTextColor = resources.getColor(R.color.font_grayB, null)
	var tailTextColor = resources.getColor(R.color.font_gray3, null)
	var allBackGround = resources.getColor(R.color.white, null)

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		orientation = LinearLayout.HORIZONTAL
		gravity = Gravity.CENTER_VERTICAL
		initWithAttrs(context, attrs)
		addView(firstTextView)
		addView(tailTextView)
	}

	private fun initWithAttrs(context: Context, attrs: AttributeSet) {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FirstTailShowView)
		firstTextColor = typedArray.getColor(R.styleable.FirstTailShowView_firstTextColor, firstTextColor)
		tailTextColor = typedArray.getColor(R.styleable.FirstTailShowView_tailTextColor, tailTextColor)
		tailTextColor = typedArray.getColor(R.styleable.FirstTailShowView_tailTextColor, tailTextColor)
		// With a scale of 2, the default 14 sp becomes 28 px; it is later applied as
		// COMPLEX_UNIT_PX, so it is not scaled a second time.
		firstTextSize = typedArray.getDimensionPixelSize(R.styleable.FirstTailShowView_firstTextSize, context.sp(firstTextSize))
		tailTextSize = typedArray.getDimensionPixelSize(R.styleable.FirstTailShowView_tailTextSize, context.sp(tailTextSize))
		firstWidth = typedArray.getDimensionPixelSize(R.styleable.FirstTailShowView_firstWidth, firstWidth)
		tailWidth = typedArray.getDimensionPixelSize(R.styleable.FirstTailShowView_tailWidth, tailWidth)
		firstText = typedArray.getString(R.styleable.FirstTailShowView_firstText)
		tailText = typedArray.getString(R.styleable.FirstTailShowView_tailText)

		// The typed array must not be read after recycle, so all values are copied into fields
		// first.
		typedArray.recycle()

		// A missing attribute leaves the text null, and the child view keeps its empty text.
		firstText?.also {
			firstTextView.text = it
		}
		tailText?.also {
			tailTextView.text = it
		}
		firstTextView.textColor = firstTextColor
		tailTextView.textColor = tailTextColor
		backgroundColor = allBackGround
		firstTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, firstTextSize.toFloat())
		tailTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tailTextSize.toFloat())

		// Both children fill the row's height and centre their text vertically.
		firstTextView.layoutParams = LayoutParams(firstWidth, ViewGroup.LayoutParams.MATCH_PARENT)
		tailTextView.layoutParams = LayoutParams(tailWidth, ViewGroup.LayoutParams.MATCH_PARENT)
		firstTextView.gravity = Gravity.CENTER_VERTICAL
		tailTextView.gravity = Gravity.CENTER_VERTICAL

		// The children are transparent so the row's background colour shows through.
		firstTextView.setBackgroundColor(resources.getColor(R.color.transparent, null))
		tailTextView.setBackgroundColor(resources.getColor(R.color.transparent, null))
	}
}
