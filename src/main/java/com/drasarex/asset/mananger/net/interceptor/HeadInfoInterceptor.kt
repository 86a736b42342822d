/*
 * Adds device, app and session headers to every outgoing request. The uuid comes from UserConfig
 * or, when that is blank, from Installation using the top activity. Both the uuid and the device
 * token are written back to UserConfig before the request is built.
 */
package com.drasarex.asset.mananger.net.interceptor

import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.wellanix.framework.net.interceptor.BaseInterceptor
import com.wellanix.framework.util.toUrlEncode
import com.drasarex.asset.utils.Installation
import com.drasarex.asset.utils.UserConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 头部附加信息
 */
class HeadInfoInterceptor : BaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val activity = ActivityUtils.getTopActivity()
        //没有uuid 设置备份
        val uuid: String = if (UserConfig.uuid.isNullOrBlank()) {
            Installation.id(activity)
        } else {
            UserConfig.uuid!!
        }
        val deviceToken = UserConfig.device_token
        UserConfig.uuid = uuid
        // Requires device_token to be non-null; otherwise the !! throws before anything is sent.
        UserConfig.device_token = deviceToken!!
        // Reads the caller's Accept header so the default below is added only when none was set.
        val contentType = request.headers().get("Accept")
        val builder = request.newBuilder()
            .addHeader(
                "SYSTEM-VERSION", "Android ${Build.VERSION.RELEASE.toUrlEncode()}"
            )
            .addHeader(
                "PHONE-BRAND", Build.BRAND.toUrlEncode()
            )
            .addHeader(
                "PHONE-MODELS", Build.MODEL.toUrlEncode()
            )
            .addHeader(
                "ROM-VERSION", Build.VERSION.INCREMENTAL.toUrlEncode()
            )
            .addHeader(
                "SOFTWARE-VERSION", AppUtils.getAppVersionName().toUrlEncode()
            )
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent", "yuzhuaip_android_v1"
            )
            .addHeader(
                "REQUEST-TIME", "${System.currentTimeMillis()}"
            )
                //推送标识id
            .addHeader("device-token", deviceToken)
                //设备唯一性标识
            .addHeader("uuid", uuid)
                //系统类型
            .addHeader("os-type", "1")
        // The token header is sent only for logged-in users.
        if (UserConfig.isLogin()) {
            builder.addHeader("token", UserConfig.token)
        }

        if (contentType == null) {
            builder.addHeader("Accept", "application/vnd.RDrasarexApp.v1+json")
        }
        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
