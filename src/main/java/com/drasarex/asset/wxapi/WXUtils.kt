/*
 * Checks whether the WeChat app is installed by creating a fresh SDK client and registering the
 * configured app ID on it.
 */
package com.drasarex.asset.wxapi

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXUtils {
    /**
     * 判断微信是否安装
     *
     * @param context 上下文
     * @return true表示安装，否则false
     */
    fun isWxAppInstalled(context: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(context, null)
        api.registerApp(WXConfig.WECHAT_PAY_APP_ID)
        return api.isWXAppInstalled
    }
}
