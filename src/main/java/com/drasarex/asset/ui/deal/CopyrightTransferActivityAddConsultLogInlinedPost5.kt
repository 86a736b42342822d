/*
 * RxJava completion action: dismisses the given loading dialog through LoadingDialogUtil first,
 * then runs onEnd when one is supplied.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class CopyrightTransferActivityAddConsultLogInlinedPost5(private val dialog:Dialog, private val onEnd: ((() -> Unit)?)):Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
