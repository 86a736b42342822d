/*
 * Closes the loading dialog, then runs the optional onEnd callback; a null onEnd is skipped.
 */
package com.drasarex.asset.ui.homepage

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

class RedGiftsDoneAction(private val dialog: Dialog?, private val onEnd: (() -> Unit)?) :Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }

}
