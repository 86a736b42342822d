/*
 * Creates the feedback evaluation popup and passes whatever the popup reports back to the
 * activity's finishEvaluate.
 */
package com.drasarex.asset.ui.feedback

import com.drasarex.asset.popup.FeedBackEvaluatePopup

/**
 * 反馈评价
 */
class FeedBackDetailEvaluatePopupProvider(val activity: FeedBackDetailActivity):
    Function0<FeedBackEvaluatePopup> {
    override fun invoke(): FeedBackEvaluatePopup {
        return FeedBackEvaluatePopup(activity){
            activity.finishEvaluate(it)
        }
    }

}
