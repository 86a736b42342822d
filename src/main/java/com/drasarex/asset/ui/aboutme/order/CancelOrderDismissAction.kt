/*
 * Dismisses the loading dialog via LoadingDialogUtil first, then calls the optional onEnd callback
 * if it is not null.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class CancelOrderDismissAction(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

}
