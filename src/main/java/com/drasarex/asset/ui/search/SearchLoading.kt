/*
 * Builds the search loading view: a centred vertical column holding an image and fixed text, with
 * the same sizes and margins as the empty and error views. It keeps no state and ignores the
 * manager, so each createView call returns a new layout.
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
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

class SearchLoading : StatusView() {
    override fun createView(context: Context,statusManager: StatusManager): View {
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(matchParent, wrapContent)
            gravity = Gravity.CENTER
            imageView {
                // The 118×108 dp image, 60 dp from the top, matches the other search views, so
                // switching states does not move it.
                layoutParams = LinearLayout.LayoutParams(dip(118), dip(108)).apply {
                    topMargin = dip(60)
                }
                setImageResource(R.drawable.icon_search_error)
            }
            textView {
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    topMargin = dip(32)
                }
                // No method changes this text after creation.
                text = "正在加载中。。。"
                textColorResource = R.color.font_gray9
            }
        }
        return container
    }
}
