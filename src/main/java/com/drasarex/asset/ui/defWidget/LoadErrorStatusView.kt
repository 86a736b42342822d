/*
 * Draws the error state for a StatusManager: a centred vertical column that holds a grey hint and
 * a fixed-size error image. A tap anywhere on the column is reported to the manager under one
 * constant name, so the screen's status callback can trigger a reload.
 */
package com.drasarex.asset.ui.defWidget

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
import org.jetbrains.anko.sdk27.coroutines.onClick

class LoadErrorStatusView : StatusView() {
    companion object {
        /**
         * This is the name passed to StatusManager.setOnClickEvent on a tap. Through getDefPage,
         * it reaches the caller's statusclick callback.
         */
        const val LOAD_ERROR_RELOAD = "LoadErrorReload"
    }

    override fun createView(context: Context, statusManager: StatusManager): View {
        return LinearLayout(context).apply {
                // The text is added before the image, so the hint sits above the picture. The
                // orientation set afterwards still applies to both children.
                textView {
                    layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).
                            apply { topMargin = dip(32) }
                    text = "加载失败，请点击重试"
                    textColorResource = R.color.font_gray9
                }
                orientation = LinearLayout.VERTICAL
                layoutParams = ViewGroup.LayoutParams(matchParent, matchParent)
                gravity = Gravity.CENTER
                imageView() {
                    layoutParams = LinearLayout.LayoutParams(dip(300), dip(212))
                    setImageResource(R.drawable.icon_load_error)
                }
                // The listener is on the whole column, not just the image, so a tap on the text
                // also sends the reload name.
                onClick {
                    //通知 StatusManager 中设置的点击监听
                    statusManager.setOnClickEvent(LOAD_ERROR_RELOAD)
                }

        }
    }
}
