/*
 * Handles a failed request. It logs the error and prints its stack trace, then shows a toast
 * chosen by exception type when no onError was given, or hands the error to onError otherwise. In
 * both cases it ends by running onCompleteCall.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class BackMoneyErrorConsumer<T>(
    private val onError: ((e: Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        loge(it.message)
        it.printStackTrace()
        if (onError == null) {
            // Retrofit HTTP errors and network failures get fixed texts; any other error shows its
            // own message, and a null message becomes the text "null" through the template.
            var msg = when {
                it is HttpException -> "服务暂不可用"
                it is IOException || it is NoNetworkException ->
                    "您的网络不给力，请稍后再试"
                else -> "${it.message}"
            }
            toast(msg)
        } else {
            onError.invoke(it)
        }
        onCompleteCall.run()
    }

}
