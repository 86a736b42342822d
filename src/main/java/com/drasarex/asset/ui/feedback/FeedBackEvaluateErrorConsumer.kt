/*
 * Handles an RxJava error by logging it, then either showing a toast chosen by exception type or
 * handing the error to the caller's onError. Last, it runs the completion action.
 */
package com.drasarex.asset.ui.feedback

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class FeedBackEvaluateErrorConsumer<T>(
    private val onError: ((error:Throwable) -> Unit)?,
    private val onCompleteCall: Action
) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.message.loge()
        t.printStackTrace()
        if (onError == null) {
            // HttpException maps to a service-unavailable text, and IOException or
            // NoNetworkException to a poor-network text; anything else shows its own message,
            // which prints as "null" when absent.
            val message: String = when (t) {
                is HttpException -> "服务暂不可用"
                is IOException -> "您的网络不给力，请稍后再试"
                is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${t.message}"
            }
            message.toast()
        } else {
            onError.invoke(t)
        }
        // This runs after either branch, so cleanup still happens when onError is supplied.
        onCompleteCall.run()
    }
}
