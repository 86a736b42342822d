// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
// View properties the app assigns. Those with nothing to read back are write-only: reading one
// does not compile.
package org.jetbrains.anko

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

private const val WRITE_ONLY = "This property can only be set"

private fun writeOnly(): Nothing = throw UnsupportedOperationException(WRITE_ONLY)

var View.backgroundColor: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(value) = setBackgroundColor(value)

var View.backgroundColorResource: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(colorId) = setBackgroundColor(context.resources.getColor(colorId, context.theme))

var View.backgroundResource: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(resId) = setBackgroundResource(resId)

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

/**
 * Unlike Anko, where this property has no getter and reading it does not compile, this stub can
 * also be read and returns the current text color.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.textColorResource: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(colorId) = setTextColor(context.resources.getColor(colorId, context.theme))

var ImageView.imageResource: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(resId) = setImageResource(resId)

/** All four sides. */
var View.padding: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(value) = setPadding(value, value, value, value)

/** Left and right. */
var View.horizontalPadding: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(value) = setPadding(value, paddingTop, value, paddingBottom)

/** Top and bottom. */
var View.verticalPadding: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(value) = setPadding(paddingLeft, value, paddingRight, value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(value) = setPadding(paddingLeft, paddingTop, paddingRight, value)

/** Left and right margins. */
var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(value) {
        leftMargin = value
        rightMargin = value
    }

/** Top and bottom margins. */
var ViewGroup.MarginLayoutParams.verticalMargin: Int
    @Deprecated(WRITE_ONLY, level = DeprecationLevel.ERROR) get() = writeOnly()
    set(value) {
        topMargin = value
        bottomMargin = value
    }
