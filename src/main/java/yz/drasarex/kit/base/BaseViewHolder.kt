/*
 * Caches child views by id in a SparseArray, so findViewById runs once per id per holder. The cast
 * to T is unchecked, so asking for the wrong type fails only where the result is used.
 */
package yz.drasarex.kit.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * BaseRecyclerAdpater 的 ViewHolder, 按 id 查找并缓存子 View。
 */
class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T =
        (views.get(id) ?: itemView.findViewById<View>(id).also { views.put(id, it) }) as T

    fun getTextView(id: Int): TextView = getView(id)

    fun getImageView(id: Int): ImageView = getView(id)
}
