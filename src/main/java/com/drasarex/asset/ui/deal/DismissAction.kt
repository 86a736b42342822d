/*
 * RxJava Action that closes the dialog through LoadingDialogUtil, then calls onEnd when it is
 * non-null.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class DismissAction(private val dialog: Dialog, private val onEnd: (() -> Unit)?) :
    Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
