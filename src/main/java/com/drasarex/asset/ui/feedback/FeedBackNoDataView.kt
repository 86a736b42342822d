/*
 * Draws the empty-state screen for feedback as a status view. It is a centred vertical column
 * holding an illustration, a title, a subtitle and a rounded gradient button, all sized in dp
 * through Anko's dip. The button does not reload anything itself. It reports LOAD_NODATA_RELOAD to
 * the owning StatusManager, which decides what happens.
 */
package com.drasarex.asset.ui.feedback

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wellanix.framework.util.color
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView
import org.jetbrains.anko.dip

class FeedBackNoDataView : StatusView() {

    /**
     * Builds a new view tree on every call; the button's click listener captures statusManager,
     * tying this view to that manager.
     */
    override fun createView(context: Context, statusManager: StatusManager): View {
        return LinearLayout(context).apply {  //  外部布局
            //   布局params
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // MATCH_PARENT size plus centre gravity centres the whole column both ways in the
            // parent.
            gravity = Gravity.CENTER
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(context.dip(200), context.dip(110))
                setImageResource(R.drawable.app_bg_no_data)
            })
            addView(TextView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // Vertical gaps are 16 dp above the title, 4 dp above the subtitle and 24
                        // dp above the button.
                        topMargin = context.dip(16)
                    }
                setTextColor(color(context, R.color.app_gray_ordinary))
                text = "没有发现内容"
                textSize = 14f
            })
            //   副标题
            addView(TextView(context).apply {
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        topMargin = context.dip(4)
                    }
                setTextColor(color(context, R.color.app_gray_weak))
                text = "如有疑问可反馈，将由专业客服为您解答"
                textSize = 12f
            })
            //   反馈
            addView(TextView(context).apply {
                // The button has a fixed size of 168×40 dp, and its 20 dp corner radius is half
                // that height, so both ends are fully round.
                layoutParams =
                    LinearLayout.LayoutParams(context.dip(168), context.dip(40))
                    .apply {
                        topMargin = context.dip(24)
                    }
                setTextColor(color(context, R.color.white))
                gravity = Gravity.CENTER
                text = "我要反馈"
                // A gradient angle of 0 runs from app_btn_start on the left to app_btn_end on the
                // right.
                background =
                    DrawableCreator.Builder().setGradientColor(
                        color(context, R.color.app_btn_start),
                        color(context, R.color.app_btn_end)
                    ).setGradientAngle(0)
                        .setCornersRadius(context.dip(20).toFloat())
                        .build()
                textSize = 14f
                setOnClickListener {
                    // Only reports the event key; a listener on the StatusManager has to compare
                    // against LOAD_NODATA_RELOAD to react.
                    statusManager.setOnClickEvent(LOAD_NODATA_RELOAD)
                }
                // Together these lift the button 6 px along Z above its siblings, which gives it a
                // shadow.
                translationZ = 3f
                elevation = 3f
            })
        }
    }

    companion object {

        /**
         * This key is passed to setOnClickEvent when the feedback button is tapped.
         */
        const val LOAD_NODATA_RELOAD = "FeedBackNoDataStatusView"
    }
}
