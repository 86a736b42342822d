/*
 * Holds the text, colours and size of one swipe menu item. Each setter assigns its field and
 * returns the same item, so calls can be chained.
 */
package yz.drasarex.kit.view.swiperecyclerview

import android.content.Context
import androidx.annotation.ColorInt

/**
 * 会话列表项的菜单项 (DrasarexIM.addMenuItem)。
 */
class SwipeMenuItem(val context: Context) {
    var text: CharSequence = ""
    @ColorInt
    var textColor: Int = 0xFFFFFFFF.toInt()
    @ColorInt
    var backgroundColor: Int = 0xFFE74C3C.toInt()
    var width: Int = 0
    var height: Int = 0

    fun setText(text: CharSequence) = apply { this.text = text }
    fun setTextColor(@ColorInt color: Int) = apply { textColor = color }
    fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
    fun setWidth(width: Int) = apply { this.width = width }
    fun setHeight(height: Int) = apply { this.height = height }
}
