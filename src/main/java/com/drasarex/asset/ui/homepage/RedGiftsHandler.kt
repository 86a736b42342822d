/*
 * Reacts to a red-gift response by passing a data lambda to dispose; the lambda shows a success
 * toast.
 */
package com.drasarex.asset.ui.homepage

import com.wellanix.framework.util.toast
import com.drasarex.asset.bean.RedGiftsData
import com.drasarex.asset.bean.Request

internal object RedGiftsHandler :(String, Request<RedGiftsData>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<RedGiftsData>, isFromCache: Boolean) {
        data.dispose(data = {
            if (data.data?.is_received == "1"){
                toast("领取成功~\n请到个人中心查看")
            }
        })
    }
}
