/*
 * Error handler for the sign-contract request: it logs the error, then either calls onError or,
 * when onError is null, shows a toast chosen by error type.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class OperationSignContractErrorConsumer<T>(private val onError: ((Throwable) -> Unit)?, private val onCompleteCall: Action): Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        if (onError == null) {
            // An HTTP error and an IO or no-network error each map to a fixed text. Any other
            // error uses its message, and a null message becomes the text "null".
            toast(when (e) {
                is HttpException -> {
                    "服务暂不可用"
                }
                is IOException, is NoNetworkException -> {
                    "您的网络不给力，请稍后再试"
                }
                else -> e.message + ""
            })
        } else {
            onError.invoke(e)
        }
        // Always runs after the error is reported, so the loading dialog closes on failure too.
        onCompleteCall.run()
    }

}
