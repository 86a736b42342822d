/*
 * Closes the loading dialog through LoadingDialogUtil and then runs onEnd, if one was given; a
 * null onEnd is skipped.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class BackMoneyDismissAction(
    private val dialog: Dialog,
    private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

}
