/*
 * Handles a stream error by logging it and printing its stack trace, then either passing it to the
 * caller's callback or showing a toast chosen by error type, and finally running the completion
 * action.
 */
package com.drasarex.asset.ui.serve

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class ErrorConsumer<T>(
        private val onError: ((Throwable) -> Unit)?,
        private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        if (onError == null) {
            toast(when (e) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> e.message + ""
            })
        } else {
            onError.invoke(e)
        }
        // This runs on the error path too, so a closing step such as dismissing the dialog still
        // happens.
        onCompleteCall.run()
    }
}
