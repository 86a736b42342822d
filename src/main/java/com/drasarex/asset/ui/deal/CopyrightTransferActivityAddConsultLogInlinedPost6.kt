/*
 * RxJava error consumer: logs and prints the throwable, then either shows a toast chosen by its
 * type or, when onError is given, hands the throwable to onError instead. It finishes by running
 * onCompleteCall.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class CopyrightTransferActivityAddConsultLogInlinedPost6<T>(private val onError: ((Throwable) -> Unit)?, private val onCompleteCall:Action): Consumer<Throwable> {
    override fun accept(p0: Throwable?) {
        p0?.message.loge()
        // 打印异常，方便调试
        p0?.printStackTrace()
        if (onError == null) {
            // HttpException is matched first, then IOException; any other error shows its own
            // message.
            val msg = when (p0) {
                is HttpException -> "服务暂不可用"
                is IOException -> "您的网络不给力，请稍后再试"
                is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> p0?.message + ""
            }
            toast(msg)
        } else {
            onError.invoke(p0!!)
        }
        // Runs after either branch, so the completion action also fires when the request fails,
        // not only after success.
        onCompleteCall.run()
    }
}
