/*
 * A horizontal bar of equal-width TextViews, each with a drawable above its text. The setters only
 * store configuration. commit() rebuilds every child from texts and applies state through refresh,
 * so settings changed after commit show only at the next commit. The listeners are the exception,
 * since they are read on each click. Clicks and code share selectItem, which consults the veto
 * listener, updates selectIndex, restyles all items, then notifies. setSelectNavigationBit stores
 * the index; it is clamped at commit and shown at the next commit or selectItem. Image lists match
 * items by index.
 */
package com.wellanix.framework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.wellanix.framework.util.dp

/**
 * 底部导航栏：每项是上图下文字。先链式设置文字、选中/未选中图片、字号、颜色、粗细和初始选中项，
 * 最后commit()生成各项。点击某项时先问OnItemChangeListener(返回false则不切换)，切换后回调OnPageSelectListener
 */
class NavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnItemChangeListener {
        /**
         * @return false时不切换
         */
        fun onItemChange(i: Int): Boolean
    }

    interface OnPageSelectListener {
        fun onPageSelected(type: Int)
    }

    /**
     * The size of texts alone sets how many items commit creates; the image lists may be shorter.
     */
    private var texts: List<String> = emptyList()
    private var selectImages: List<Int> = emptyList()
    private var unselectImages: List<Int> = emptyList()
    private var textSize = 12f
    private var textSizeUnit = TypedValue.COMPLEX_UNIT_SP
    /**
     * Stored in dp and converted to pixels only when commit builds the items.
     */
    private var drawablePadding = 0f
    @ColorInt private var selectTextColor = Color.BLACK
    @ColorInt private var unSelectTextColor = Color.GRAY
    private var selectIsBold = false
    private var unSelectIsBold = false
    private var itemChangeListener: OnItemChangeListener? = null
    private var pageSelectListener: OnPageSelectListener? = null
    /**
     * Mirrors the children in order; its indices are the positions that selectItem and refresh
     * use.
     */
    private val items = mutableListOf<TextView>()

    /**
     * 当前选中项
     */
    var selectIndex = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTextViewChildTextFromString(vararg text: String) = apply { texts = text.toList() }

    fun setSelectTextViewChildImageFromResource(@DrawableRes vararg res: Int) = apply { selectImages = res.toList() }

    fun setUnselectTextViewChildImageFromResource(@DrawableRes vararg res: Int) = apply { unselectImages = res.toList() }

    fun setTextSize(size: Float, unit: Int = TypedValue.COMPLEX_UNIT_SP) = apply {
        textSize = size
        textSizeUnit = unit
    }

    /**
     * 图片与文字的间距，单位dp
     */
    fun setPadding(padding: Float) = apply { drawablePadding = padding }

    fun setSelectTextColor(@ColorInt color: Int) = apply { selectTextColor = color }

    fun setUnSelectTextColor(@ColorInt color: Int) = apply { unSelectTextColor = color }

    fun setSelectIsBold(bold: Boolean) = apply { selectIsBold = bold }

    fun setUnSelectIsBold(bold: Boolean) = apply { unSelectIsBold = bold }

    /**
     * 初始选中项(不回调监听)
     */
    fun setSelectNavigationBit(index: Int) = apply { selectIndex = index }

    fun setOnItemChangeListener(listener: OnItemChangeListener?) {
        itemChangeListener = listener
    }

    fun setOnPageSelectListener(listener: OnPageSelectListener?) {
        pageSelectListener = listener
    }

    /**
     * 按设置生成各项
     */
    fun commit() {
        // Clears both so that a repeated commit replaces the items instead of adding to them.
        removeAllViews()
        items.clear()
        texts.forEachIndexed { i, text ->
            val item = TextView(context).apply {
                this.text = text
                gravity = Gravity.CENTER
                // Qualified because inside apply, textSize would refer to the TextView's own
                // property.
                setTextSize(textSizeUnit, this@NavigationView.textSize)
                compoundDrawablePadding = drawablePadding.dp.toInt()
                // Each listener captures its own i, which is the item's position.
                setOnClickListener { selectItem(i) }
            }
            items.add(item)
            // Width 0 with weight 1 splits the bar equally among the items.
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        // A stored index outside the items falls back to 0; 5 with four texts, for example,
        // becomes 0.
        if (selectIndex !in items.indices) selectIndex = 0
        refresh()
    }

    /**
     * 选中第index项，与点击相同：OnItemChangeListener返回false时不切换
     */
    fun selectItem(index: Int) {
        if (index !in items.indices) return
        // With no listener the comparison is false and selection proceeds. Reselecting the current
        // index still runs both listeners.
        if (itemChangeListener?.onItemChange(index) == false) return
        selectIndex = index
        refresh()
        // Notified after refresh, so the listener already sees the new selectIndex and styling.
        pageSelectListener?.onPageSelected(index)
    }

    private fun refresh() {
        items.forEachIndexed { i, item ->
            val selected = i == selectIndex
            item.setTextColor(if (selected) selectTextColor else unSelectTextColor)
            // The inner if picks the bold flag that matches the item's state.
            item.typeface = if (if (selected) selectIsBold else unSelectIsBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // A missing entry or a 0 means no image: with three selected images, item 3 shows none
            // when selected.
            val res = (if (selected) selectImages else unselectImages).getOrNull(i) ?: 0
            val drawable = if (res != 0) ContextCompat.getDrawable(context, res) else null
            item.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            // isSelected lets selector drawables or colour lists on the item follow the state.
            item.isSelected = selected
        }
    }
}
