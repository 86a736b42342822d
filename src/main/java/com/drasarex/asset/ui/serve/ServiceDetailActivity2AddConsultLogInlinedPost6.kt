/*
 * Error handler for the request stream. It logs the throwable and prints its stack trace. Then it
 * either shows a toast or hands the error to onError, and finally runs the completion action in
 * both cases.
 */
package com.drasarex.asset.ui.serve

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.io.IOException

import retrofit2.HttpException

class ServiceDetailActivity2AddConsultLogInlinedPost6<T>(private val onError:((Throwable) -> Unit)?,private val onCompleteCall:Action): Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.message.loge()
        it.printStackTrace()
        // Without a custom handler, HTTP errors and network failures get fixed toast texts, and
        // anything else shows the exception message.
        if (onError == null) {
            val msg = when (it) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${it.message}"
            }
            msg.toast()
        } else {
            onError.invoke(it)
        }
        onCompleteCall.run()
    }
}
