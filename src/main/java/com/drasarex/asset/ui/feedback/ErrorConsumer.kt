/*
 * Handles a failed Rx stream by logging the throwable and then either passing it to the supplied
 * callback or showing a toast.
 */
package com.drasarex.asset.ui.feedback

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

internal class ErrorConsumer<T>(private val onError:(((Throwable)->Unit))?,private val onCompleteCall: Action): Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        loge(throwable.message)
        throwable.printStackTrace()
        if (onError == null)
            // The message depends on the error type: HttpException gets one text, IOException and
            // NoNetworkException share another, and any other error shows its own message.
            toast((if (throwable is HttpException) "服务暂不可用"
            else if (throwable is IOException || throwable is NoNetworkException) "您的网络不给力，请稍后再试" else "${throwable.message}"))
        else
            onError.invoke(throwable)
        // Rx does not call onComplete after onError, so running the completion here still closes
        // the loading dialog.
        onCompleteCall.run()
    }
}
