package com.drasarex.asset.ui.aboutme.contract

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

/**
 * RxJava error handler for [ContractFragment.getAgreementContet].
 *
 * Logs the error, invokes [onError] if provided (otherwise shows
 * a default toast), and always invokes [onCompleteCall] afterwards.
 */
class GetAgreementErrorConsumer<T>(
    private val onError: ((Throwable) -> Unit)?,
    private val onCompleteCall: Action
) : Consumer<Throwable> {
    /**
     * Only reached without onError. HTTP errors get a service message, I/O and no-network errors a
     * network message, and anything else its own message, printed as "null" when absent.
     */
    override fun accept(throwable: Throwable) {
        loge(throwable.message)
        throwable.printStackTrace()
        if (onError != null) {
            onError.invoke(throwable)
        } else {
            toast(
                when (throwable) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${throwable.message}"
                }
            )
        }
        // Runs after either branch, including a custom onError.
        onCompleteCall.run()
    }
}
