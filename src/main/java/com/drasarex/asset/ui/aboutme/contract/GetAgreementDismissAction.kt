package com.drasarex.asset.ui.aboutme.contract

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

/**
 * RxJava on-complete [Action] for [ContractFragment.getAgreementContet].
 *
 * Closes the loading dialog and then invokes the optional [onEnd]
 * callback.
 */
class GetAgreementDismissAction(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        // Dismissed before onEnd runs, so onEnd sees the dialog closed; a null onEnd is skipped.
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
