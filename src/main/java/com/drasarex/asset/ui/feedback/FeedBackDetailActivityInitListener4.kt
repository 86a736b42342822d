/*
 * Click listener that opens the message input popup for the current ticket id, which is set once
 * the ticket detail loads.
 */
package com.drasarex.asset.ui.feedback

import android.view.View
import com.wellanix.framework.util.toast

class FeedBackDetailActivityInitListener4(private val activity: FeedBackDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty id means no detail has loaded yet, so the user gets a toast and no popup.
        if (activity.orderId.isEmpty()) {
            toast("未获取到工单id,请稍后再试")
            return
        }
        activity.inputMessage.showPop(activity.orderId)
    }
}
