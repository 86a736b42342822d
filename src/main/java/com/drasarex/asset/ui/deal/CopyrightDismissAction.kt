/*
 * An RxJava Action that closes a loading dialog and then runs an optional end callback; the dialog
 * always closes first, and a null callback is skipped.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class CopyrightDismissAction(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?
) : Action {

    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
