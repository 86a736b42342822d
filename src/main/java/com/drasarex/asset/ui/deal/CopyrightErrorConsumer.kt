/*
 * Handles a failed request stream by logging the throwable and printing its stack trace. It then
 * passes the error to the caller's handler if one was given, or shows a toast otherwise, and
 * finally runs the completion action.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class CopyrightErrorConsumer<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        // Without a handler, HTTP failures and network failures each get their own fixed toast,
        // and any other error shows its own message.
        if (onError == null) {
            val error = when (e) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> e.message + ""
            }
            toast(error)
        } else {
            onError.invoke(e)
        }
        // Runs on both branches, so cleanup happens whether or not a custom handler exists.
        onCompleteCall.run()
    }
}
