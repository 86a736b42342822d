/*
 * Dismisses the loading dialog through LoadingDialogUtil when the stream completes, then runs the
 * optional end callback, which is skipped when null.
 */
package com.drasarex.asset.ui.aboutme.history

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

/**
 * 完成时执行的接口。
 */
class DismissLoadingAction(private val dialog: Dialog?, private val onEnd: (() -> Unit)?) : Action {
    override fun run() {
        // 加载动画结束
        LoadingDialogUtil.dimssDialog(dialog)
        // 结束回调
        onEnd?.invoke()
    }
}
