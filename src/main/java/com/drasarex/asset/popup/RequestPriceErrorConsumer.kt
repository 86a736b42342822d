/*
 * Handles a failed price request by logging the error and then either showing a toast chosen by
 * the error type or passing the throwable to onError. It then runs onCompleteCall on both paths.
 */
package com.drasarex.asset.popup

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class RequestPriceErrorConsumer<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        loge(e.message)
        e.printStackTrace()
        if (onError == null) {
            // HTTP errors get a service-unavailable message, and IO or no-network errors get a
            // poor-network message; any other error shows its own message text.
            val ee = when (e) {
                is HttpException -> {
                    "服务暂不可用"
                }
                is IOException, is NoNetworkException -> {
                    "您的网络不给力，请稍后再试"
                }
                else -> e.message + ""
            }
            toast(ee)
        } else {
            onError.invoke(e)
        }

        onCompleteCall.run()
    }
}
