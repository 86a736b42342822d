/*
 * An Rx Action that hands the dialog to LoadingDialogUtil.dimssDialog and then calls onEnd,
 * skipping the call when onEnd is null.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class ContractDismissAction constructor(
        private val dialog: Dialog,
        private val onEnd: (() -> Unit)?
) : Action {

    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
