/*
 * Handles a failed order-detail request by logging it. It then passes the error to onError or, if
 * there is none, shows a toast message chosen by error type, and it runs onCompleteCall on both
 * paths.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class OrderFinalPaymentActivityOrderDetailErrorConsumer<T>(
  private val onError: ((Throwable) -> Unit)?,
  private val onCompleteCall: Action
) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    loge(e.message)
    e.printStackTrace()
    if (onError == null) {
      val msg = when (e) {
        is HttpException -> "服务暂不可用"
        is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
        else -> e.message + ""
      }
      toast(msg)
    } else {
      onError.invoke(e)
    }
    onCompleteCall.run()
  }
}
