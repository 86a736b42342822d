/*
 * Error callback that ignores the throwable and always toasts a fixed evaluation-failed message.
 */
package com.drasarex.asset.ui.feedback

import com.wellanix.framework.util.toast

object FeedBackEvaluateErrorToast:(Throwable) -> Unit{
    override fun invoke(it: Throwable) {
        "评价失败，请稍后再试".toast()
    }
}
