/*
 * Completion action that first dismisses the given loading dialog and then runs the optional onEnd
 * callback, if one was passed.
 */
package com.drasarex.asset.ui.feedback

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class FeedBackEvaluateCompleteAction(
    private val dialog:Dialog,
    private val onEnd:(()->Unit)?= null
): Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
