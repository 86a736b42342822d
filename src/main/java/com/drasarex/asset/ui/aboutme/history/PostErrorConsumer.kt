/*
 * Handles a failed request by logging the throwable and either toasting a message chosen by error
 * type or handing the error to onError, then always runs onCompleteCall.
 */
package com.drasarex.asset.ui.aboutme.history

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

/**
 * 网络错误回调。
 */
class PostErrorConsumer<T>(private val onError: ((Throwable) -> Unit)?, private val onCompleteCall: Action) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.message.loge()
        e.printStackTrace()
        if (onError == null) {
            // A null message in the fallback becomes the text "null" through the + ""
            // concatenation.
            val message = when (e) {
                // HTTP错误
                is HttpException -> "服务暂不可用"
                // 网络错误
                is IOException,
                is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> e.message + ""
            }
            toast(message)
        } else {
            onError.invoke(e)
        }
        // Runs after either branch, so the completion step still happens on error.
        onCompleteCall.run()
    }
}
