/*
 * Closes the given loading dialog through LoadingDialogUtil, then runs the optional end callback
 * if one was supplied.
 */
package com.drasarex.asset.ui.aboutme

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class DismissDialogAction(
        private val dialog: Dialog?,
        private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
