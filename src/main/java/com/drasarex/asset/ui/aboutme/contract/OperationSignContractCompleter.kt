/*
 * Completion action for the sign-contract request: it dismisses the loading dialog, then runs the
 * optional onEnd callback.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class OperationSignContractCompleter(private val dialog: Dialog, private val onEnd: (() -> Unit)?) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

}
