/*
 * Runs when a request finishes: it dismisses the loading dialog first, then calls onEnd if one was
 * given.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class PatentTransferActivityAddOrderInlinedPost5(private val dialog: Dialog, private val onEnd: (() -> Unit)?) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
