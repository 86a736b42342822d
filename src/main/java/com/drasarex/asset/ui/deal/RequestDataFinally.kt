/*
 * Dismisses the loading dialog, then runs the optional onEnd; a null onEnd only dismisses.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class RequestDataFinally(private val dialog: Dialog, private val onEnd: (() -> Unit)?) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
