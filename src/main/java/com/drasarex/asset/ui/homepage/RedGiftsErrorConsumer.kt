/*
 * Handles a failed red-gift request by logging it and printing its stack trace. It then shows a
 * toast or hands the error to the caller's callback, and runs the completion action.
 */
package com.drasarex.asset.ui.homepage

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class RedGiftsErrorConsumer<T>(
        private val onError: ((Throwable) -> Unit)?,
        private val onCompleteCall: Action) :Consumer<Throwable> {
    override fun accept(t: Throwable) {
        loge(t.message)
        t.printStackTrace()
        // With no callback, the toast picks a fixed service message for HttpException and a fixed
        // network message for IOException or NoNetworkException. Anything else shows the
        // throwable's message, which becomes "null" when the message is absent.
        if (onError == null) {
            val message =
                    when (t) {
                        is HttpException -> "服务暂不可用"
                        is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> "${t.message}"
                    }
            toast(message)
        }else{
            onError.invoke(t)
        }
        // Runs in both branches, so the caller's completion work also happens on failure.
        onCompleteCall.run()
    }

}
