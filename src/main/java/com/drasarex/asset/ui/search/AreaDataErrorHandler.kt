/*
 * Handles a stream error by logging it and printing its stack trace. It then hands the error to
 * the error callback, or shows a toast when there is none, and always runs the completion action
 * last.
 */
package com.drasarex.asset.ui.search

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

private  class AreaDataErrorHandler<T>(private val onError:((Throwable) -> Unit)?, private val onCompleteCall:Action) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        loge(t.message)
        t.printStackTrace()
        if (onError == null) {
            // The toast text depends on the type: HttpException gets a service-unavailable text,
            // IOException and NoNetworkException a poor-network text, and anything else its own
            // message, which is the literal "null" when the message is missing.
            val message = when (t) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${t.message}"
            }
            toast(message)
        } else {
            onError.invoke(t)
        }
        // Runs after either branch, so completion cleanup still happens when the stream fails.
        onCompleteCall.run()
    }
}
