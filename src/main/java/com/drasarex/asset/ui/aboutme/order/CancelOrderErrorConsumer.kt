/*
 * Handles a failed request. The error is logged and its stack trace printed. If onError is null, a
 * toast is picked by exception type; otherwise onError receives the error. onCompleteCall runs
 * afterwards on either path.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class CancelOrderErrorConsumer<T>(
    private val onError: ((e: Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        loge(it.message)
        it.printStackTrace()
        if (onError == null) {
            // HTTP errors and I/O or no-network errors map to fixed texts; anything else shows its
            // message, and a missing message becomes "null".
            var msg = when {
                it is HttpException -> "服务暂不可用"
                it is IOException || it is NoNetworkException ->
                    "您的网络不给力，请稍后再试"
                else -> "${it.message}"
            }
            toast(msg)
        } else {
            onError.invoke(it)
        }
        onCompleteCall.run()
    }

}
