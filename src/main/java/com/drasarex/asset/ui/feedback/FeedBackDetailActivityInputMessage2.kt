/*
 * Builds the message input popup. Its send callback sets the user's avatar on the new message,
 * flags that a message was sent, appends it to the shown list, refreshes the adapter and scrolls
 * to it.
 */
package com.drasarex.asset.ui.feedback

import androidx.recyclerview.widget.RecyclerView
import com.drasarex.asset.R
import com.drasarex.asset.popup.InputMessagePop

class FeedBackDetailActivityInputMessage2(private val activity: FeedBackDetailActivity) :
    () -> InputMessagePop {
    override fun invoke(): InputMessagePop {
        return InputMessagePop(activity) {
            it.avatar = activity.userHeadPic
            activity.hasSendMsg = true
            activity.datas.add(it)
            activity.apt.notifyDataSetChanged()
            // The index size - 1 is the message that was just appended, so the view lands on the
            // newest entry.
            activity.findViewById<RecyclerView>(R.id.rv_show_message)
                .scrollToPosition(activity.datas.size - 1)
        }
    }
}
