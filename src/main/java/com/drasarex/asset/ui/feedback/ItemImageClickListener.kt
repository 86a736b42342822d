/*
 * When a feedback image is tapped, opens the activity's large-image view of files, starting at
 * index.
 */
package com.drasarex.asset.ui.feedback

import android.view.View
import android.widget.LinearLayout

/**
 * @Description 图片点击事件
 */
internal class ItemImageClickListener(
    private val item: String,
    private val index: Int,
    private val activity: FeedBackDetailActivity,
    private val files: List<String>,
    private val layout: LinearLayout
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.openBigImage(files, index)
    }
}
