/*
 * Completion action that dismisses the loading dialog and then runs the optional onEnd callback; a
 * null onEnd is skipped.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class InterBrandTransferActivityAddOrderPost5(private val dialog: Dialog?, private val onEnd: (() -> Unit)?)
    : Action {
    override fun run() {
        //取消加载框
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
