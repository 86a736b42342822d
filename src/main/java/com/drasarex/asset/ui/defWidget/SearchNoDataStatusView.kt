/*
 * Search no-data status page: createView inflates the layout and keeps its info TextView, which
 * changeText later fills with a generic or keyword-highlighting message; calling changeText before
 * createView has no effect.
 */
package com.drasarex.asset.ui.defWidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView

/**
 * 用于搜索的无数据 status 页.
 */
class SearchNoDataStatusView(val iconRes: Int = -1) : StatusView() {

    companion object {

        const val SEARCH_ERROR_RETRY = "SearchErrorRetry"

    }

    /** 用于设置文案 */
    private var textView: TextView? = null

    override fun createView(context: Context, statusManager: StatusManager): View {
        // Inflated with no parent, so the root's XML layout params are not applied.
        val view = (context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater).inflate(R.layout.layout_search_no_data, null) as LinearLayout
        // Kept so changeText can update it later.
        textView = view.findViewById(R.id.tv_search_info_nodata)

        return view
    }

    /**
     * 更改文本.
     */
    fun changeText(keyword: String?) {
        // Null, empty or whitespace-only keywords get the plain message with no quotes.
        if (keyword.isNullOrBlank()) {
            textView?.text = "没有找到相匹配的内容"
        } else {
            textView?.let {
                // For keyword "abc" this gives 没有找到与“abc”相匹配的内容 with only abc colored app_bg_blue.
                textView?.text = SpanUtils()
                    .append("没有找到与“")
                    .append("$keyword").setForegroundColor(color(it.context, R.color.app_bg_blue))
                    .append("”相匹配的内容")
                    .create()
            }
        }
    }

}
