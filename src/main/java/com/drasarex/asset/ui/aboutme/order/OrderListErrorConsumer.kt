/*
 * Handles a failed order-list request: logs and prints the error, delegates to onError when
 * supplied or else toasts a type-based message, then always runs onCompleteCall.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class OrderListErrorConsumer<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action

) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        if (onError == null) {
            // HttpException gets the service-unavailable text, IOException or NoNetworkException
            // the network text; anything else shows e.message, printed as "null" if absent.
            val message = when {
                e is HttpException -> "服务暂不可用"
                e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${e.message}"
            }
            message.toast()
        } else {
            onError.invoke(e)
        }
        onCompleteCall.run()
    }

}
