/*
 * Logging helpers with default tag "IM Kit", usable as extensions on any value or as plain
 * functions; a null value prints "value is null".
 */
package yz.drasarex.kit.util

import android.util.Log

private const val TAG = "IM Kit"

/** 以 tag 打印本对象 */
fun Any?.loge(tag: String = TAG) {
    Log.e(tag, "${this ?: "value is null"}")
}

fun Any?.logd(tag: String = TAG) {
    Log.d(tag, "${this ?: "value is null"}")
}

/** 打印 msg; Throwable 带上堆栈 */
@JvmName("logeMsg")
fun loge(msg: Any?, tag: String) {
    // When msg is a Throwable, both its message and its stack trace are logged.
    if (msg is Throwable) Log.e(tag, msg.message, msg) else Log.e(tag, "${msg ?: "value is null"}")
}

@JvmName("logdMsg")
fun logd(msg: Any?, tag: String) {
    Log.d(tag, "${msg ?: "value is null"}")
}
