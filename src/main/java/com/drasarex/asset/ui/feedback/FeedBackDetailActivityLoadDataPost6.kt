/*
 * Rx error consumer that logs the throwable and prints its stack trace. It then hands the error to
 * the caller's callback, or, when there is none, shows a toast chosen by exception type. The
 * completion action runs after either branch, so end of request work also happens on failure.
 */
package com.drasarex.asset.ui.feedback

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class FeedBackDetailActivityLoadDataPost6<T>(
    private val onError: ((e: Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        if (null == onError) {
            // HttpException maps to a service unavailable text, and IOException or
            // NoNetworkException to a poor network text. Any other error shows its own message.
            val msg = when (e) {
                is HttpException -> {
                    "服务暂不可用"
                }
                is IOException, is NoNetworkException -> {
                    "您的网络不给力，请稍后再试"
                }
                else -> {
                    // Appending "" turns a null message into the text "null".
                    e.message + ""
                }
            }
            toast(msg)
        } else {
            onError.invoke(e)
        }
        onCompleteCall.run()
    }
}
