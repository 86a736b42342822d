/*
 * Writes any value to the Android log under the tag IM, writing "value is null" for null; the
 * extension forms can also be called on null receivers.
 */
package yz.drasarex.im.until

import android.util.Log

fun loge(msg: Any?) {
    Log.e("IM", "${msg ?: "value is null"}")
}

fun logv(msg: Any?) {
    Log.v("IM", "${msg ?: "value is null"}")
}

fun Any?.logi() {
    Log.i("IM", "${this ?: "value is null"}")
}

fun Any?.logd() {
    Log.d("IM", "${this ?: "value is null"}")
}

fun Any?.logw() {
    Log.w("IM", "${this ?: "value is null"}")
}
