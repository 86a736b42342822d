/*
 * Click listener that shows the activity's header title popup, whichever view was clicked.
 */
package com.drasarex.asset.ui.feedback

import android.view.View

class FeedBackDetailActivityInitListener3(private val activity: FeedBackDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.headTitlePop.showPopupWindow()
    }
}
