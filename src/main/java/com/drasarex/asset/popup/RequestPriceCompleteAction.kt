/*
 * Closes the loading dialog via LoadingDialogUtil.dimssDialog, then calls the optional onEnd
 * callback if one was given.
 */
package com.drasarex.asset.popup

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class RequestPriceCompleteAction(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
