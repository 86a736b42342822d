/*
 * Defines the exception for having no network and a connectivity check that reports a connection
 * whenever the check itself cannot be made.
 */
package com.wellanix.framework.net

import android.content.Context
import android.net.ConnectivityManager
import com.blankj.utilcode.util.Utils

/**
 * 没有可用网络时 whenMethod 抛出的异常，请求不会发出
 */
class NoNetworkException(message: String = "当前没有网络连接") : RuntimeException(message)

/**
 * 当前是否有已连接的网络；拿不到系统服务（例如没有 Application）时按有网络处理
 */
internal fun isNetworkConnected(): Boolean {
    return try {
        // With no ConnectivityManager, or if the call throws, the result is true and the request
        // goes ahead.
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        @Suppress("DEPRECATION")
        manager.activeNetworkInfo?.isConnected == true
    } catch (e: Throwable) {
        true
    }
}
