/*
 * Draws the empty state: a centred vertical column with a hint text above an image. The image
 * comes from iconRes, with a generic icon as the fallback. The created text view is kept so that
 * setNoDataHint can change the hint afterwards.
 */
package com.drasarex.asset.ui.defWidget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class NoDataStatusView(val iconRes: Int = -1) : StatusView() {

    companion object {
        const val LOAD_NODATA_RELOAD = "NoDataStatusView"
    }

    /**
     * Holds the text view from the most recent createView. It is null until then, so setNoDataHint
     * does nothing if called earlier.
     */
    private var tv: TextView? = null

    override fun createView(context: Context, statusManager: StatusManager): View {
        return LinearLayout(context).apply {
                tv = textView {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).
                            apply { topMargin = dip(32) }
                    text = "暂无数据"
                    textColorResource = R.color.font_gray9
                }
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                gravity = Gravity.CENTER
                imageView() {
                    layoutParams = LinearLayout.LayoutParams(dip(300), dip(212))
                    // -1 means no icon was given. For example, NoDataStatusView() shows
                    // icon_no_data, while NoDataStatusView(R.drawable.icon_order_no_data) shows
                    // that icon.
                    if (iconRes == -1) {
                        setImageResource(R.drawable.icon_no_data)
                    } else {
                        setImageResource(iconRes)
                    }

                }
        }
    }

    fun setNoDataHint(hint: String) {
        tv?.let {
            it.text = hint
        }
    }
}
