/*
 * An RxJava Action that closes the loading dialog through LoadingDialogUtil and then runs the
 * optional onEnd callback.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog

import com.wellanix.framework.util.loading.LoadingDialogUtil

import io.reactivex.functions.Action

class DismissAction(private val dialog: Dialog, private val onEnd: (() -> Unit)?) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
