/*
 * Builds the view shown for a failed search: an icon over a message. Tapping the message writes
 * SEARCH_ERROR_RETRY into the onClickEvent of the StatusManager passed to createView, which is how
 * this view reports the retry request.
 */
package com.drasarex.asset.ui.search

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SearchError : StatusView() {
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
                text = "加载失败，请点击重试"
                textColorResource = R.color.font_gray9
                // The listener captures this statusManager, so the event goes to the manager that
                // created the view.
                onClick { statusManager.onClickEvent = SEARCH_ERROR_RETRY }
            }
        }
        return container
    }

    companion object {
        /**
         * Value written to onClickEvent on tap. Code reading that property can compare against
         * this constant to recognise a retry from this view.
         */
        const val SEARCH_ERROR_RETRY = "SearchErrorRetry"
    }
}
