/*
 * Closes a loading dialog and then runs the optional callback, as an RxJava Action used when a
 * stream ends.
 */
package com.drasarex.asset.ui.serve

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class DismissDialogAction(
        private val dialog: Dialog,
        private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
