/*
 * An RxJava completion action that closes the given loading dialog and then runs the optional end
 * callback, if one was supplied.
 */
package com.drasarex.asset.ui.search

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

private class AreaDataCompleter(private val dialog: Dialog, private val onEnd:(()->Unit)?) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
