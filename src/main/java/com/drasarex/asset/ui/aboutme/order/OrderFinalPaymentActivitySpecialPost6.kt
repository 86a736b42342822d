/*
 * Rx error consumer that logs the throwable and prints its stack trace. It then either hands the
 * error to onError or, if no onError was given, shows a toast chosen by the error's type. It
 * always runs onCompleteCall at the end.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class OrderFinalPaymentActivitySpecialPost6<T>(
        private val onError: ((Throwable) -> Unit)?,
        private val onCompleteCall: Action
    ) : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                toast(
                    when {
                        e is HttpException -> "服务暂不可用"
                        e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> "${e.message}"
                    }
                )
            } else {
                onError.invoke(e)
            }
            // Because onCompleteCall runs after both branches, end-of-request work also happens
            // when the request fails.
            onCompleteCall.run()
        }
    }
