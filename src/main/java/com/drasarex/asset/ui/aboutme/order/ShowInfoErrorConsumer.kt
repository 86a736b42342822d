/*
 * Handles an Rx error by logging it and printing its stack trace, then either passes it to onError
 * or shows a toast chosen by error type, and finally runs onCompleteCall.
 */
package com.drasarex.asset.ui.aboutme.order

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.io.IOException

import retrofit2.HttpException

class ShowInfoErrorConsumer<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.message.loge()
        e.printStackTrace()
        // The toast is shown only when onError is null, because invoking a non-null onError yields
        // Unit, which is never null.
        onError?.invoke(e) ?: toast(
            when (e) {
                //http错误
                is HttpException -> "服务暂不可用"
                //IOException应该是网络连接异常
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                //其他异常
                else -> "${e.message}"
            }
        )
        onCompleteCall.run()
    }
}
