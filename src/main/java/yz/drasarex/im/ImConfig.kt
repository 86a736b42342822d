/*
 * Exposes the IM socket and SDK URLs, re-read on each access. The properties file is loaded once.
 */
package yz.drasarex.im

import java.util.Properties

object ImConfig {
    // 同 com.drasarex.asset.utils.Environment: 系统属性优先, 其次类路径上 environment.properties 的 imWsUrl / imSdkUrl
    private val settings = Properties().apply { ImConfig::class.java.getResourceAsStream("/environment.properties")?.use { load(it) } }
    private fun setting(key: String): String = System.getProperty(key) ?: settings.getProperty(key, "")

    val IM_WS_URL: String get() = setting("imWsUrl")
    val IM_SDK_URL: String get() = setting("imSdkUrl")


    /**
     * 获取连接webSocket的地址
     */
    fun getConnectWsUrl(token: String): String = "$IM_WS_URL?$token"

}
