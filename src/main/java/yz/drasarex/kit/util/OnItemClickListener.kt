/*
 * A list item click callback that receives the view, its position and the item's text.
 */
package yz.drasarex.kit.util

import android.view.View

/**
 * 列表项点击, content 为该项的文本。
 */
interface OnItemClickListener {
    fun itemClick(view: View, position: Int, content: String)
}
