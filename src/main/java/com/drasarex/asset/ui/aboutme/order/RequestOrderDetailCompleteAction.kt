/*
 * Rx completion step that first closes the loading dialog and then runs the optional onEnd
 * callback.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class RequestOrderDetailCompleteAction(private val dialog: Dialog?, private val onEnd: (() -> Unit)?) :
    Action {
    @Throws(Exception::class)
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
