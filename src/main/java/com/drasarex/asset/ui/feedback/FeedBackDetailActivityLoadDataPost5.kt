/*
 * Rx action that closes the given loading dialog, then runs the end callback if one was given.
 */
package com.drasarex.asset.ui.feedback

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class FeedBackDetailActivityLoadDataPost5(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
