/*
 * Rx Action that closes the given loading dialog through LoadingDialogUtil, then runs the optional
 * onEnd callback if one was supplied.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class DialogDismissAction(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?

) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

}
