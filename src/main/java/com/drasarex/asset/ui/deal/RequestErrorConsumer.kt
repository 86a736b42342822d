package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

// Logs the error, hands it to onError or toasts a message when there is none, then runs onCompleteCall.
class RequestErrorConsumer<T>(val onError: ((Throwable) -> Unit)? = null, private val onCompleteCall: Action) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        // The toast runs only when onError is null. HttpException is checked before IOException.
        onError?.invoke(e) ?: toast(if (e is HttpException) "服务暂不可用" else if (e is IOException || e is NoNetworkException) "您的网络不给力，请稍后再试" else e.message + "")
        // Runs after every error, whether it was handled or toasted.
        onCompleteCall.run()
    }
}
