/*
 * Top-level view helpers for the brand screen: one shows a collected or uncollected label with a
 * trailing heart icon, one rebuilds a row of small tag labels in a LinearLayout, and one sets the
 * buy button's text. Each writes straight to the views it is given and keeps no state.
 */
package com.drasarex.asset.ui.deal

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor

/**
 * Only 0 counts as uncollected; any other value, such as 1, shows the filled heart.
 */
fun showCollectState(isCollect: Int, view: TextView) {
    val drawable =
        if (isCollect == 0) {
            view.text = "未收藏"
            view.resources.getDrawable(R.drawable.icon_heart_empty, null)
        } else {
            view.text = "已收藏"
            view.resources.getDrawable(R.drawable.icon_heart_full, null)
        }
    // setCompoundDrawables draws with the drawable's own bounds, so without this line the icon
    // would have zero size.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    view.setCompoundDrawables(null, null, drawable, null)
}

fun addStyleTagView(tags: List<String>, group: LinearLayout, style: Int = 0) {
    // Clearing first means a second call with a new list replaces the tags rather than appending
    // to them.
    group.removeAllViews()
    tags.forEach {
        val tvTag = TextView(group.context)
        tvTag.text = it
        tvTag.setTextColor(tvTag.resources.getColor(R.color.font_gray6, null))
        tvTag.textSize = 10f
        val lpTag = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            group.dip(16)
        )

        tvTag.layoutParams = lpTag
        // Style 0 uses the shared tag shape; any other value builds a light grey fill with 4dp
        // corners.
        if (style == 0) {
            tvTag.setBackgroundResource(R.drawable.shape_tag_circular)
        } else {
            tvTag.background = DrawableCreator.Builder().setCornersRadius(group.dip(4).toFloat())
                .setSolidColor(group.resources.getColor(R.color.background_gray_f7, null)).build()
        }
        tvTag.setPadding(group.dip(12), 0, group.dip(12), 0)
        tvTag.textColor = group.context.getColor(R.color.font_gray6)
        tvTag.textSize = 10f
        tvTag.gravity = Gravity.CENTER
        group.addView(tvTag)
    }
}

//判断购买状态
fun judgeBuyStatus(buyButton: TextView) {
    buyButton.text = "立即咨询"
}
