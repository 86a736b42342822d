/*
 * Handles RxJava request errors. It logs the error, then either shows a toast or passes the error
 * to onError, and finally runs onCompleteCall.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class RequestDataErrorConsumer<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action
)
    : Consumer<Throwable> {
    override fun accept(e: Throwable) {

        loge(e.message)
        e.printStackTrace()
        if (onError == null) {
            // HttpException gets the service-unavailable text and IOException or
            // NoNetworkException the network text. Any other error shows its own message, and a
            // null message prints as "null".
            val localizedMessage = when {
                e is HttpException -> "服务暂不可用"
                e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> e.message + ""
            }
            toast(localizedMessage)

        } else {
            onError?.invoke(e)
        }
        // Runs after either branch, since RxJava calls no onComplete after onError.
        onCompleteCall.run()
    }
}
