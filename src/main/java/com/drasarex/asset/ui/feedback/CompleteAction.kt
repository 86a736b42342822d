/*
 * Dismisses the loading dialog through LoadingDialogUtil and then runs the optional end callback;
 * FeedBackEvaluate uses it as the Rx completion action.
 */
package com.drasarex.asset.ui.feedback

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class CompleteAction(private val dialog: Dialog? ,private val onEnd:(()->Unit)?): Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        if (onEnd != null) {
            onEnd?.invoke()
        }
    }
}
