/*
 * Builds the search no-results view for a StatusManager and lets callers put the searched keyword
 * into its message. createView must run first, since it stores the message TextView that
 * changeText later rewrites.
 */
package com.drasarex.asset.ui.search

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SearchEmpty : StatusView() {
    override fun createView(context: Context, statusManager: StatusManager): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            gravity = Gravity.CENTER
            imageView {
                layoutParams = LinearLayout.LayoutParams(dip(118), dip(108)).apply {
                    topMargin = dip(60)
                }
                setImageResource(R.drawable.icon_search_error)
            }
            textView {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(32)
                }
                text = "没有找到与“     ”相匹配的内容"
                textColorResource = R.color.font_gray9
            }.run {
                textView = this
            }
        }
        return container
    }

    fun changeText(keyword: String?) {
        // A null or blank keyword gives the sentence without quotes. Otherwise three spans are
        // joined; for example, "abc" becomes prefix, abc in app_bg_blue, then suffix. Before
        // createView, the null field makes either assignment skip without evaluating its right
        // side.
        if (keyword.isNullOrBlank()) textView?.text = "没有找到相匹配的内容" else
            textView?.text = SpanUtils()
                .append("没有找到与“")
                .append(keyword)
                .setForegroundColor(textView!!.context.color(R.color.app_bg_blue))
                .append("”相匹配的内容")
                .create()
    }

    /**
     * Null until createView assigns it.
     */
    private var textView: TextView? = null
}
