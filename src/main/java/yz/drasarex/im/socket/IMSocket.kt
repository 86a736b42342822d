/*
 * Opens the IM WebSocket connection and keeps shared connection state in a companion object. init
 * marks the status ON_CONNECTION. Then, on the IO dispatcher, it asks the callback for a token
 * user by device id, stores that user in UserHelper and opens a socket whose events go to
 * EchoWebSocketListener. A missing callback or an empty token stops it early through the matching
 * imHelper error hook.
 */
package yz.drasarex.im.socket

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import yz.drasarex.im.IMClient
import yz.drasarex.im.ImConfig
import yz.drasarex.im.UserHelper

class IMSocket {

    companion object {
        var errCount = 0

        @Volatile
        var ws: WebSocket? = null

        fun isConnect() = ws != null

        @Volatile
        var connectStatusType = ConnectStatusType.UNSTART

        /**
         * The JVM name is changed because the var's own generated setter already has the signature
         * setConnectStatusType(ConnectStatusType).
         */
        @JvmName("updateConnectStatusType")
        fun setConnectStatusType(type: ConnectStatusType) { connectStatusType = type }

        suspend fun init() {
            connectStatusType = ConnectStatusType.ON_CONNECTION
            withContext(Dispatchers.IO) {
                if (IMClient.imHelper.callback == null) {
                    IMClient.imHelper.onCallbackStatusError()
                    return@withContext
                }
                val user = IMClient.imHelper.callback?.getIMTokenUser(IMClient.imDeviceId)
                // A null user also gives a null token here, so it takes this error branch too.
                if (user?.token.isNullOrEmpty()) {
                    IMClient.imHelper.onParamsStatusError()
                    return@withContext
                }
                UserHelper.user = user
                val request = Request.Builder()
                    .url(ImConfig.getConnectWsUrl(user?.token ?: ""))
                    .build()
                val client = OkHttpClient.Builder()
                    .readTimeout(3L, TimeUnit.SECONDS) //设置读取超时时间
                    .writeTimeout(3L, TimeUnit.SECONDS) //设置写的超时时间
                    .connectTimeout(3L, TimeUnit.SECONDS) //设置连接超时时间
                    .pingInterval(30L, TimeUnit.SECONDS)
                    .build()
                client.newWebSocket(request, EchoWebSocketListener())
                // Shutting down the dispatcher's executor lets already queued work run but refuses
                // any new asynchronous calls on this client.
                client.dispatcher().executorService().shutdown()
            }
        }
    }
}
