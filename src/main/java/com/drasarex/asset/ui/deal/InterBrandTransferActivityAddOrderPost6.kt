/*
 * Handles a request error by logging it, then passing it to onError or, if none was given,
 * toasting a message chosen by error type. It finally runs the completion action, so cleanup also
 * happens on failure.
 */
package com.drasarex.asset.ui.deal

import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.IOException
import retrofit2.HttpException

class InterBrandTransferActivityAddOrderPost6<T>(private val onError: ((e: Throwable) -> Unit)?,
                                                        private val onCompleteCall: Action
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // 替换为友善的错误提示
        loge(it.message)
        it.printStackTrace()
        // HttpException shows "service unavailable", IOException or NoNetworkException shows
        // "network is poor, try later", and anything else shows its own message.
        if (onError == null)
            (if (it is HttpException) "服务暂不可用" else
                if (it is IOException || it is NoNetworkException) "您的网络不给力，请稍后再试" else it.message + "").toast()
        else
            onError.invoke(it)
        //这里结束获取数据，在数据解析完成后，如果有加载框，就取消加载框
        onCompleteCall.run()
    }
}
