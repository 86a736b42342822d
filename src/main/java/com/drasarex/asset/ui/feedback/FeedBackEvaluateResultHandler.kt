/*
 * Handles the evaluation submit response by toasting any server message. Inside the block given to
 * data.success, it reloads the detail data, posts a CreatFeedBackCompleteEvent on the default
 * EventBus and finishes the activity.
 */
package com.drasarex.asset.ui.feedback

import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.CreatFeedBackCompleteEvent
import com.drasarex.asset.bean.Request
import org.greenrobot.eventbus.EventBus

class FeedBackEvaluateResultHandler(private val activity:FeedBackDetailActivity) : (String, Request<Any>, Boolean) -> Unit {
    /**
     * The response id and the cache flag are both ignored here.
     */
    override fun invoke(p1: String, data: Request<Any>, p3: Boolean) {
        data.msg?.toast()
        data.success {
            activity.loadData()
            EventBus.getDefault().post(CreatFeedBackCompleteEvent())
            activity.finish()
        }
    }
}
