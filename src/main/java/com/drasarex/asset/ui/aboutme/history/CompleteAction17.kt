/*
 * Completion action for an RxJava chain that dismisses the loading dialog and then runs the
 * optional end callback.
 */
package com.drasarex.asset.ui.aboutme.history

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class CompleteAction17(
    private val dialog: Dialog?,
    private val onEnd: (() -> Unit)?
) : Action {

    override fun run() {

        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
