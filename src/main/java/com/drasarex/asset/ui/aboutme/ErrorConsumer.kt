/*
 * Logs a stream error, then either shows a toast picked by error type or hands the error to the
 * given handler, and runs the completion action on both paths.
 */
package com.drasarex.asset.ui.aboutme

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class ErrorConsumer<T>(
        private val onError: ((Throwable) -> Unit)?,
        private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        if (onError == null) {
            // A toast appears only when no handler is given; a null message would show as the text
            // null.
            toast(when {
                e is HttpException -> "服务暂不可用"
                e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${e.message}"
            })
        } else {
            onError.invoke(e)
        }
        onCompleteCall.run()
    }
}
