/*
 * Rx error step that logs the failure and then either hands it to onError or, when onError is
 * null, shows a toast chosen by the error type. onCompleteCall runs afterwards in both cases.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException

class RequestOrderDetailErrorConsumer<T>(private val onError: ((Throwable) -> Unit)?, private val onCompleteCall: Action) :
    Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        loge(throwable.message)
        throwable.printStackTrace()
        if (onError == null) {
            // HTTP errors get a service-unavailable text, and IO and no-network errors get a
            // poor-network text. Any other error shows its message, and a null message shows as
            // the text null.
            val msg: String = when {
                throwable is retrofit2.HttpException -> {
                    "服务暂不可用"
                }
                throwable is IOException || throwable is NoNetworkException -> {
                    "您的网络不给力，请稍后再试"
                }
                else -> {
                    throwable.message.toString() + ""
                }

            }
            toast(msg)
        } else {
            onError.invoke(throwable)
        }
        onCompleteCall.run()
    }
}
