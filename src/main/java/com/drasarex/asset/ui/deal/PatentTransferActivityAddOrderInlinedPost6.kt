/*
 * Handles a failed request: it logs the message and stack trace, passes the error to onError or
 * else shows a toast, then runs onCompleteCall.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class PatentTransferActivityAddOrderInlinedPost6<T>(private val onError: ((error: Throwable) -> Unit)?,private val onCompleteCall: Action) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.message.loge()//网络请求异常直接都打印出来
        it.printStackTrace()
        // HttpException shows a service-unavailable message, IOException or NoNetworkException a
        // poor-network message, and any other error its own message.
        onError?.invoke(it) ?: toast(when (it) {
            is HttpException -> "服务暂不可用"
            is IOException,
            is NoNetworkException -> "您的网络不给力，请稍后再试"
            else -> "${it.message}"
        })
        onCompleteCall.run()
    }
}
