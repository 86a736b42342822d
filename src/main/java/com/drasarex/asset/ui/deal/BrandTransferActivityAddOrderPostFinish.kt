/*
 * Completion action that dismisses the given loading dialog, which may be null, and then runs the
 * optional onEnd callback.
 */
package com.drasarex.asset.ui.deal

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

//购买商品或服务
internal class BrandTransferActivityAddOrderPostFinish(
    private val dialog: Dialog?, private val onEnd: (() -> Unit)?
) : Action {
    override fun run() {
        LoadingDialogUtil.dimssDialog(dialog)
        onEnd?.invoke()
    }
}
