/*
 * Logging helpers that read LogUtils' switch before every call, so toggling it takes effect
 * immediately. The default tag is "framework". The self-extensions log their receiver, and their
 * JvmName values avoid JVM signature clashes with the same-named top-level functions.
 */
@file:JvmName("LogKt")

package com.wellanix.framework.util

import android.util.Log
import com.blankj.utilcode.util.LogUtils

private const val TAG = "framework"

/**
 * 日志开关跟随LogUtils的配置(LogUtils.getConfig().setLogSwitch)
 */
private fun isLogOn(): Boolean = try {
    LogUtils.getConfig().isLogSwitch
} catch (e: Throwable) {
    // If reading the LogUtils config throws, logging stays on.
    true
}

fun loge(msg: Any?, tag: String = TAG) {
    // A null msg is logged as the text "null", because Any?.toString never throws.
    if (isLogOn()) Log.e(tag, msg.toString())
}

fun logi(msg: Any?, tag: String = TAG) {
    if (isLogOn()) Log.i(tag, msg.toString())
}

fun logd(msg: Any?, tag: String = TAG) {
    if (isLogOn()) Log.d(tag, msg.toString())
}

/**
 * 打印自己，如 e.message.loge()
 */
@JvmName("logeSelf")
fun Any?.loge() = loge(this)

@JvmName("logiSelf")
fun Any?.logi() = logi(this)

@JvmName("logdSelf")
fun Any?.logd(tag: String = TAG) = logd(this, tag)

/**
 * 受日志开关控制的println
 */
fun println(message: Any?) {
    // Qualified because this package's own println would otherwise call itself.
    if (isLogOn()) kotlin.io.println(message)
}
