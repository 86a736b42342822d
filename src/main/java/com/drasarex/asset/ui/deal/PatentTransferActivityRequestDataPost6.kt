/*
 * Error consumer for the request. It logs the message and stack trace, then passes the error to
 * onError if one was given and otherwise shows a toast. It always runs onCompleteCall afterwards,
 * so the completion work also happens on failure.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class `PatentTransferActivity$requestData$$inlined$post$6`<T>(private val onError: ((Throwable) -> Unit)?, private val onCompleteCall: Action) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        loge(throwable.message)
        throwable.printStackTrace()
        if (onError == null) {
            toast(
                    when {
                        throwable is HttpException -> "服务暂不可用"
                        throwable is IOException || throwable is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> throwable.message + ""
                    }
            )
        } else onError.invoke(throwable)
        onCompleteCall.run()
    }
}
