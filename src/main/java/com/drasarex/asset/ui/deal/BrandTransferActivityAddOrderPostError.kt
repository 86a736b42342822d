/*
 * Error handler for the purchase request. It logs the failure, then either hands it to the
 * caller's onError or shows a toast chosen by error kind. In both cases it runs the completion
 * action last.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

//购买商品或服务
internal class BrandTransferActivityAddOrderPostError<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        loge(throwable.message)
        throwable.printStackTrace()
        if (onError != null) onError.invoke(throwable)
        else {
            // HttpException maps to a service-unavailable text, and IOException or
            // NoNetworkException to a poor-network text. Anything else shows its own message,
            // which reads "null" when absent.
            val message = when (throwable) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${throwable.message}"
            }
            toast(message)
        }
        onCompleteCall.run()
    }
}
