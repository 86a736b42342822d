/*
 * Error handler for an RxJava chain that logs the throwable, then hands it to onError if one is
 * given or else shows a toast, and finally runs the completion action.
 */
package com.drasarex.asset.ui.aboutme.history

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class ErrorConsumer6<T : Any>(
    private val onError: ((error: Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        loge(it.message)
        it.printStackTrace()

        if (onError == null) {
            // An HttpException gets the service text, and an IOException or NoNetworkException
            // gets the network text; any other error shows its own message, where a null message
            // becomes "null".
            val message = when (it) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> it.message + ""
            }
            toast(message)
        } else onError.invoke(it)

        // This runs on both branches, so the completion step still happens after an error.
        onCompleteCall.run()
    }
}
