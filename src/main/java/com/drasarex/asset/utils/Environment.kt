/*
 * Gives each environment its flags and settings. The debug flag turns on log, crash and routing
 * output and turns off email sending. Every URL or key getter reads its value through setting.
 */
package com.drasarex.asset.utils

import java.util.Properties

/**
 * 运行环境配置, AppConfig 按名字加载 "<名字>Environment".
 * 地址与密钥读自类路径上的 environment.properties, 键为 "<名字>.<项>" 或通用的 "<项>";
 * 同名的系统属性优先, 测试与启动命令借此把 App 指向本机的服务端替身。
 */
abstract class Environment(private val name: String, private val debug: Boolean) {

    /**
     * Lookup order: a system property "<name>.<key>", the file's "<name>.<key>", a system property
     * "<key>", then the file's "<key>", else an empty string. For example, in DevEnvironment
     * getNetUrl tries Dev.netUrl before netUrl.
     */
    private fun setting(key: String): String =
        System.getProperty("$name.$key") ?: settings.getProperty("$name.$key")
        ?: System.getProperty(key) ?: settings.getProperty(key, "")

    fun isShowLog() = debug

    fun isShowCrash() = debug

    fun isSHowARoutLog() = debug

    fun isSendEmail() = !debug

    fun getImgUrl() = setting("imgUrl")

    fun getNetUrl() = setting("netUrl")

    fun getBrandRegisterCheck() = setting("brandRegisterCheck")

    fun getWapDomain() = setting("wapDomain")

    fun getSignToken() = setting("signToken")

    fun getAppUpDataPath() = setting("upDataPath")

    fun getUmengMessageSecret() = setting("umengMessageSecret")

    fun getUmengKey() = setting("umengKey")

    companion object {
        // This is loaded once, when the companion is first used. If the resource is absent, the
        // stream is null and nothing is loaded, so each setting comes only from system properties
        // or is empty.
        private val settings = Properties().apply {
            Environment::class.java.getResourceAsStream("/environment.properties")?.use { load(it) }
        }
    }
}

/** 测试环境 */
class DevEnvironment : Environment("Dev", true)

/** 预发布环境 */
class PreEnvironment : Environment("Pre", true)

/** 线上环境 */
class OnlineEnvironment : Environment("Online", false)
