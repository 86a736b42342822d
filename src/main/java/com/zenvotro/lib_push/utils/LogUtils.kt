/*
 * Logs any value, or a null placeholder, at error level.
 */
package com.zenvotro.lib_push.utils

import android.util.Log
import com.zenvotro.lib_push.YzPushHelper

/** 以 tag 打印本对象 */
fun Any?.loge(tag: String = YzPushHelper.TAG) {
    Log.e(tag, "${this ?: "value is null"}")
}
