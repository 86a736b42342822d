package yz.drasarex.im

object ImConfig {
    const val IM_WS_URL = "wss://im-websocket.example/im"
    const val IM_SDK_URL = "https://im-http.example/"


    /**
     * 获取连接webSocket的地址
     */
    fun getConnectWsUrl(token: String): String = "$IM_WS_URL?$token"

}
