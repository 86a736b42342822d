/*
 * Ends a request by dismissing the loading dialog and then running the optional onEnd callback if
 * one was given.
 */
package com.drasarex.asset.ui.aboutme.order

import android.app.Dialog
import com.wellanix.framework.util.loading.LoadingDialogUtil
import io.reactivex.functions.Action

internal class OrderFinalPaymentActivityOrderDetailCompleteAction(
  private val dialog: Dialog,
  private val onEnd: (() -> Unit)?
) : Action {

  override fun run() {
    LoadingDialogUtil.dimssDialog(dialog)
    onEnd?.invoke()
  }
}
